/*
 * Registers an experiment by key alone, adding no parameters or variant helpers.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class BackgroundGoogleInitExperiment :
    BaseExperiment("2022_05_17_background_thread_google_initialization_android")
