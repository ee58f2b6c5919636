package com.talvitor.carlogbook.generalcosts

import com.talvitor.carlogbook.costs.CostJobs
import com.talvitor.carlogbook.costs.CostKind
import com.talvitor.carlogbook.db.EventHelper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The general cost jobs (see CostJobs). */
@RunWith(RobolectricTestRunner::class)
class GeneralCostsTest : CostJobs(CostKind(GeneralMainActivity::class.java, GeneralEditActivity::class.java,
    ExportGeneralCostsActivity::class.java, PrintGeneralCostsActivity::class.java, 7, false,
    { c, p -> EventHelper.getAllGeneralEntries(c, p).map { it.title to it.price } }))
