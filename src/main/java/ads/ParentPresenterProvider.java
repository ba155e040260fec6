package ads;

import presenters.DefaultParentPresenter;
import presenters.ParentPresenter;

public final class ParentPresenterProvider implements yz.c_2<ParentPresenter> {

    /**
     * bindPresenter returns the DefaultParentPresenter unchanged as the ParentPresenter.
     */
    public static ParentPresenter provideParentPresenter(FragmentModule module, DefaultParentPresenter presenter) {
        return yz.e_2.d(module.bindPresenter(presenter));
    }
}
