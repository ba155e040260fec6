/*
 * Holds the bound views of the main menu and turns their clicks into MenuActionsDirector calls.
 * The close label, close button and background all hide the menu, and the add layout asks to add a
 * meme. Views are bound in the constructor and exposed through getters, and destroy unbinds them.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.view.FrameLayoutEx;

public class MenuHolder {
    //Main menu views

    @BindView(R.id.mainMenuLayout)
    View mainMenuLayout;
    @BindView(R.id.mainMenuList)
    RecyclerView mainMenuList;
    @BindView(R.id.add_meme_layout)
    FrameLayoutEx addMemeLayout;
    @BindView(R.id.addMemeIcon)
    ImageView addMemeIcon;
    @BindView(R.id.addMemeTitle)
    TextView addMemeTitle;
    @BindView(R.id.addMemeButtonContainer)
    View addMemeButtonContainer;
    @BindView(R.id.closeMenuButton)
    ImageView closeMenuButton;
    protected Unbinder unbinder;
    private final MenuActionsDirector actionsDirector;
    /**
     * The root view passed in, kept so getMenuView still works after destroy.
     */
    private View menuView;

    public MenuHolder(View menuView, MenuActionsDirector actionsDirector) {
        this.menuView = menuView;
        this.unbinder = ButterKnife.bind(this, menuView);
        this.actionsDirector = actionsDirector;
    }

    @OnClick({R.id.closeMenuLabel, R.id.closeMenuButton, R.id.heirloomBackground})
    protected void hideMenu() {
        actionsDirector.hideMenu();
    }

    @OnClick(R.id.addMemeLayout)
    protected void addMeme() {
        actionsDirector.addMeme();
    }

    /**
     * Call this once: ButterKnife's unbind clears the bound fields, so every getter except
     * getMenuView returns null afterwards, and a second call throws.
     */
    public void destroy() {
        unbinder.unbind();
    }

    public View getMenuView() {
        return menuView;
    }

    public View getMainMenuLayout() {
        return mainMenuLayout;
    }

    public RecyclerView getMainMenuList() {
        return mainMenuList;
    }

    public ImageView getAddMemeIcon() {
        return addMemeIcon;
    }

    public TextView getAddMemeTitle() {
        return addMemeTitle;
    }

    public ImageView getCloseMenuButton() {
        return closeMenuButton;
    }

    public View getAddMemeButtonContainer() {
        return addMemeButtonContainer;
    }
}
