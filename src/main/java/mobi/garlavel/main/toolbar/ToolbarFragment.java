package mobi.garlavel.main.toolbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import co.milavia.bricks.subscribe.FragmentSubscriber;

import com.gnext.x.R;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

import toolbar.NavigationType;

/**
 * Attaches the injected ToolbarController to the view's toolbar and applies the config from
 * buildToolbarConfig.
 */
@Deprecated
public abstract class ToolbarFragment extends FragmentSubscriber
{

    @Inject
    protected ToolbarController toolbarController;
    protected Toolbar toolbar;
    @Inject
    FragmentViewStatesHolderImpl mFragmentViewStatesHolder;
    private boolean wasShown;

    @NonNull
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig()
    {
        // Subclasses call super and chain onto this builder, so each level adds its settings.
        return new ToolbarConfig.ToolbarBuilder();
    }

    protected void setupToolbar()
    {
        applyToolbarConfig();
        toolbarController.setToolbarDecoration(getDefaultToolbarDecoration().build());
        // The arrow of a BACK toolbar does what the Back key does, unless the config set its own listener.
        if (toolbarController.getDecoration().getState() == ToolbarState.BACK
            && buildToolbarConfig().build().getNavigationClickListener() == null)
        {
            toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    /**
     * The decoration the screen's toolbar gets once it is set up; subclasses change it step by
     * step on the builder of super.
     */
    @NonNull
    public ToolbarDecoration.Builder getDefaultToolbarDecoration()
    {
        // The config's parts that a decoration carries: a menu or back toolbar with its icon, its content layout and its extensions.
        ToolbarConfig config = buildToolbarConfig().build();
        ToolbarDecoration.Builder builder = new ToolbarDecoration.Builder().customLayoutRes(config.getContentLayout());
        if (config.getNavigationType() == NavigationType.MENU)
        {
            builder.state(ToolbarState.MENU);
        }
        else if (config.getNavigationType() == NavigationType.BACK)
        {
            builder.state(ToolbarState.BACK).navIconRes(config.getNavigationIcon());
        }
        for (ToolbarExtensionController extension : config.getExtensionControllers())
        {
            builder.addToolbarExtension(extension);
        }
        return builder;
    }

    /**
     * Called when the screen comes into view or leaves it.
     */
    protected void onAppearedChanged(boolean isAppeared)
    {
    }

    /**
     * Called each time the screen comes into view; firstTimeToTrack is true for the first time.
     */
    protected void onFragmentShown(boolean firstTimeToTrack)
    {
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser)
    {
        super.onVisibilityChanged(isVisibleToUser);
        onAppearedChanged(isVisibleToUser);
        onReadyToCreateDeferredFragments(isVisibleToUser);
        if (isVisibleToUser)
        {
            boolean firstTime = !wasShown;
            wasShown = true;
            onFragmentShown(firstTime);
        }
    }

    public final void applyToolbarConfig()
    {
        toolbarController.applyConfig(buildToolbarConfig().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation and is passed on as is.
        mFragmentViewStatesHolder.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        if (toolbarController != null)
        {
            toolbarController.detach();
        }
        // Cleared so the toolbar of a destroyed view is not kept.
        toolbar = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mFragmentViewStatesHolder.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        // A layout without a toolbar, or no injected controller, skips toolbar setup entirely.
        if (toolbar != null && toolbarController != null)
        {
            toolbarController.attach(toolbar, true);
            setupToolbar();
        }
    }
}
