package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The menu shows unread marks before the first visit.
 */
open class FakeUnreads : GarlaVelExperiment("2021_fake_unreads")
