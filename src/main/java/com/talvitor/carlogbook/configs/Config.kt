package com.talvitor.carlogbook.configs

/**
 * Shared mutable flags; both are nullable, so readers must handle null as well as true and false.
 */
object Config {
    /** Whether personalized ads are shown. */
   var showPersonalizedAds: Boolean?= false
     /** Whether ads are ready to be loaded. */
    var readyForAds: Boolean ?=false
}
