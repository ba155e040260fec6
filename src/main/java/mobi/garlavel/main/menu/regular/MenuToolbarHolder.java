package mobi.garlavel.main.menu.regular;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.utils.ViewUtils;

import mobi.garlavel.R;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper;

public class MenuToolbarHolder {

    private final Context context;
    @NonNull
    private final MenuToolbarResourcesHolder resourcesHolder;
    @NonNull
    private final MenuActionsDirector actionsDirector;

    private View toolbar;
    private View mainMenuButton;
    @Nullable
    private View mainIconContainer;
    private ImageView mainIcon;
    private TextView mainTitle;

    private View secondaryMenuButton;
    @Nullable
    private View secondaryIconContainer;
    private ImageView secondaryIcon;
    private TextView secondaryTitle;

    @Nullable
    private ToolbarViewFlipperHelper toolbarFlipperHelper;
    private boolean toolbarReady;
    private boolean toolbarNotClickable = true;
    private ToolbarState toolbarState = ToolbarState.MENU;

    public MenuToolbarHolder(Context context, @NonNull MenuToolbarResourcesHolder resourcesHolder, @NonNull MenuActionsDirector actionsDirector) {
        this.resourcesHolder = resourcesHolder;
        this.actionsDirector = actionsDirector;
        this.context = context;
    }

    private void onMainButtonClick(View v) {
        switch (toolbarState) {
            case BACK:
                actionsDirector.menuBack();
                break;
            default:
                actionsDirector.showMenu();
        }
    }

    public void onToolbarViewCreated(@NonNull ToolbarController toolbarController) {
        toolbar = toolbarController.getToolbar();
        mainMenuButton = toolbar.findViewById(R.id.toolbarMainMenuButton);
        mainIconContainer = toolbar.findViewById(R.id.rlMenuIconContainer);
        mainIcon = toolbar.findViewById(R.id.toolbarMainIcon);
        mainTitle = toolbar.findViewById(R.id.toolbarMainTitle);

        secondaryMenuButton = toolbar.findViewById(R.id.toolbarSecondaryMenuButton);
        secondaryIconContainer = toolbar.findViewById(R.id.rlMenuIconSecondaryContainer);
        secondaryIcon = toolbar.findViewById(R.id.toolbarSecondaryIcon);
        secondaryTitle = toolbar.findViewById(R.id.toolbarSecondaryTitle);

        toolbarState = toolbarController.getDecoration().getState();

        View.OnClickListener menuButtonListener = this::onMainButtonClick;

        if (mainMenuButton != null) {
            mainMenuButton.setOnClickListener(menuButtonListener);
        }
        if (secondaryMenuButton != null) {
            secondaryMenuButton.setOnClickListener(menuButtonListener);
        }

        Resources resources = context.getResources();
        int animationDuration = resources.getInteger(R.integer.animation_duration_200);
        toolbarFlipperHelper = ToolbarViewFlipperHelper.create()
                .setToolbar(toolbar)
                .setMainView(mainMenuButton)
                .setSecondaryView(secondaryMenuButton)
                .setAnimationDuration(animationDuration)
                .build();

        if (mainTitle != null) {
            mainTitle.setTextColor(toolbarController.getToolbarTitleColor());
        }
        toolbarReady = true;
    }

    public void onToolbarViewDestroyed() {
        if (toolbarFlipperHelper != null) {
            toolbarFlipperHelper.destroy();
        }
        toolbarFlipperHelper = null;
        mainMenuButton = null;
        mainTitle = null;
        mainIcon = null;
        secondaryMenuButton = null;
        secondaryTitle = null;
        toolbarReady = false;
    }

    public void setCustomToolbarFlipperHelper(@NonNull ToolbarViewFlipperHelper toolbarFlipperHelper) {
        this.toolbarFlipperHelper = toolbarFlipperHelper;
    }

    public void setMainTitle(String title) {
        if (!toolbarReady) {
            return;
        }

        if (mainTitle != null) {
            mainTitle.setText(title);
            mainTitle.invalidate();
        }
    }

    public void setSecondaryTitle(String title) {
        if (secondaryTitle != null) {
            secondaryTitle.setText(title);
        }
        // A screen's own secondary view in the toolbar (the profile's nick) gets the title too.
        View textView = toolbar.findViewById(R.id.nickName);
        if (textView != null) {
            ((TextView) textView).setText(title);
        }
    }

    public void setToolbarAlpha(float alpha) {
        toolbarFlipperHelper.setToolbarAlpha(alpha);
    }

    public void setToolbarClickable(boolean clickable) {
        ViewUtils.setViewVisibility(mainMenuButton, clickable);
        toolbarNotClickable = !clickable;
    }

    public void setToolbarState(ToolbarState state) {
        if (!toolbarReady) {
            return;
        }

        toolbarState = state;

        switch (state) {
            case BACK:
                if (mainIcon != null) {
                    mainIcon.setImageDrawable(resourcesHolder.getBackIcon());
                }
                if (secondaryIcon != null) {
                    secondaryIcon.setImageDrawable(resourcesHolder.getBackIcon());
                }
                break;
            case MENU:
                if (mainIcon != null) {
                    mainIcon.setImageDrawable(resourcesHolder.getMenuIcon());
                }
                if (secondaryIcon != null) {
                    secondaryIcon.setImageDrawable(resourcesHolder.getMenuIcon());
                }
                break;
            default:
                // do nothing
        }

        toolbar.invalidate();
    }

    public void showTitleIcons(boolean isShown) {
        ViewUtils.setViewsVisibility(isShown && !toolbarNotClickable, mainIcon, secondaryIcon);
    }

    public void showToolbarButton(boolean isShown) {
        ViewUtils.setViewsVisibility(isShown, mainIconContainer, secondaryIconContainer);
    }

    public void twistToMain() {
        toolbarFlipperHelper.twistToMainView();
    }

    public void twistToSecondary() {
        toolbarFlipperHelper.twistToSecondaryView();
    }

}
