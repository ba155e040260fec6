package mobi.garlavel.studio.v2.editing.presenter

import mobi.garlavel.arch.view.commons.FakePresenter

class FakeStudioEditingModePresenter : FakePresenter(), StudioEditingModePresenter {

    /**
     * Always false, so this presenter never acts on back.
     */
    override fun back(): Boolean {
        return false
    }
}
