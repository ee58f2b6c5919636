/*
 * Holds fixed app values in one singleton; its only function returns an empty list on every call.
 */
package com.talvitor.carlogbook.configs

/**
 * Fixed values of the app.
 */
object ConstantValues {

    /**
     * Licence keys that the downloaded licence file is compared with. No key is shipped, so the
     * list is empty and no downloaded user matches.
     */
    fun licenceList(): List<String> {
        return emptyList()
    }
}
