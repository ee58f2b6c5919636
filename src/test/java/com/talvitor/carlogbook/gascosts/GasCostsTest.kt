package com.talvitor.carlogbook.gascosts

import com.talvitor.carlogbook.costs.CostJobs
import com.talvitor.carlogbook.costs.CostKind
import com.talvitor.carlogbook.db.EventHelper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gas cost jobs (see CostJobs). */
@RunWith(RobolectricTestRunner::class)
class GasCostsTest : CostJobs(CostKind(GasMainActivity::class.java, GasEditActivity::class.java,
    ExportGasCostsActivity::class.java, PrintGasCostsActivity::class.java, 8, true,
    { c, p -> EventHelper.getAllGasEntries(c, p).map { it.title to it.price } }))
