package com.talvitor.carlogbook.servicecosts

import com.talvitor.carlogbook.costs.CostJobs
import com.talvitor.carlogbook.costs.CostKind
import com.talvitor.carlogbook.db.EventHelper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service cost jobs (see CostJobs). */
@RunWith(RobolectricTestRunner::class)
class ServiceCostsTest : CostJobs(CostKind(ServiceMainActivity::class.java, ServiceEditActivity::class.java,
    ExportServiceCostsActivity::class.java, PrintServiceCostsActivity::class.java, 7, false,
    { c, p -> EventHelper.getAllServiceEntries(c, p).map { it.title to it.price } }))
