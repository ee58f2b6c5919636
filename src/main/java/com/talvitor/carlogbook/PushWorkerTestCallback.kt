/*
 * Callback that takes a possibly null WorkInfo and checks whether the work reached SUCCEEDED.
 */
package com.talvitor.carlogbook

import androidx.work.WorkInfo

private object PushWorkerTestCallback : Function1<WorkInfo?, Unit> {
    override fun invoke(workInfo: WorkInfo?) {
        if (workInfo != null) {
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {

            }
        }
    }
}
