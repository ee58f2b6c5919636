/*
 * Holds one reason record as a Serializable bean; id starts at 0 and the other fields stay null
 * until the full constructor or the setters fill them.
 */
package com.talvitor.carlogbook.models

import java.io.Serializable

class ReasonsModel : Serializable {
    var id : Int
    var title: String? = null
    var reason: String? = null
    var isFixed: Int? = null
    var reasonoption: String? = null

    init {
        id = 0
    }

    constructor() {}
    constructor(id: Int, title: String?, reason: String?, isFixed: Int?, reasonoption: String?) {
        this.id = id
        this.title = title
        this.reason = reason
        this.isFixed = isFixed
        this.reasonoption = reasonoption
    }

    companion object {
        /**
         * A fixed id keeps stored serialized forms readable after the class changes.
         */
        private const val serialVersionUID = 2174018363855673674L
    }
}
