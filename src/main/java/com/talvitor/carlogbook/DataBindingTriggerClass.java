package com.talvitor.carlogbook;

/**
 * Kept empty on purpose; its presence alone is what the build uses to run data-binding generation.
 */
@SuppressWarnings("EmptyClass")
public class DataBindingTriggerClass {

    /*
     * Hey! Please do NOT place any code here.
     */
}
