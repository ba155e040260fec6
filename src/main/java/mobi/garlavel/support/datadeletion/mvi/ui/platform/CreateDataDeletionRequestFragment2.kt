package mobi.garlavel.support.datadeletion.mvi.ui.platform

import mobi.garlavel.support.data_deletion.CreateDataDeletionRequestFragment

/**
 * The data deletion request screen opened when the MVI-arch feature is on. The support screen
 * adds it by class; the request flow (email, send, result screens) is the one of
 * CreateDataDeletionRequestFragment.
 */
class CreateDataDeletionRequestFragment2 : CreateDataDeletionRequestFragment()
