/*
 * Shows one native ad page in the gallery and ties the ad to the page's lifecycle. attach binds
 * views, reads the positions stored by createArgs, asks NativeAdsPlacer to bind the ad and sets up
 * the report popup, while detach undoes this. Page selection, appearance and freezing turn into
 * NativeAdSelections select and deselect calls for the ad found at adPosition. On MoPub ads, a
 * progress listener freezes the UX state while progress is visible.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;
import co.milavia.bricks.utils.bundle.BundleBuilder;

import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.MoPubCustomEventNative;
import com.mopub.nativeads.NativeAdSelections;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.OnProgressVisibleListener;

import dagger.Lazy;

import java.util.UUID;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.ads.report.NativeAdReportController;
import mobi.garlavel.ads.report.NativeAdViewReportProvider;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;
import mobi.garlavel.view.UnbinderUtils;

public class NewNativeAdViewController extends NewGalleryItemViewController
{
	/**
	 * Both bound views are nullable because the layout comes from itemsLayoutProvider and may lack
	 * these ids; setFitUI checks mTopLayout for null first.
	 */
	@Nullable
	@BindView(R.id.nativeAdContainer)
	ViewGroup mAdFrame;
	@Nullable
	@BindView(R.id.nativeAdTopLayout)
	View mTopLayout;
	private int adapterPosition;
	private Unbinder unbinder;
	/**
	 * True while this controller holds a freeze on uxStateController, so freeze and unfreeze stay
	 * paired and detach can release a freeze that is still held.
	 */
	private boolean frozen;
	/**
	 * Set by onPageSelected and cleared by onPageDeselected, but only when the placer has an ad at
	 * adPosition; onAppearedChanged sends select or deselect calls only while it is true.
	 */
	private boolean selected;
	/**
	 * Static, so one random tag is made when the class loads and is shared by every instance;
	 * detach removes click interceptors registered under it.
	 */
	private final static String clickInterceptorTag = UUID.randomUUID().toString();
	private int adPosition;
	private final SideTapController sideTapController;
	private final NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer;
	private final NativeAdHolderProvider nativeAdHolderProvider;
	private final GalleryUXStateController uxStateController;
	private final NativeAdViewReportProvider reportProvider;
	private final WatchdogNativeAdManager watchdogAdManager;
	private final Lazy<NativeAdReportController> reportController;
	private final ItemsLayoutProvider itemsLayoutProvider;
	private final ItemTouchManager itemTouchManager;
	@Nullable
	private OnProgressVisibleListener progressVisibleListener;

	@Inject
	public NewNativeAdViewController(NewGalleryViewItemEventListener listener, GalleryUXStateController uxStateController,
			NewGalleryFragment fragment, FragmentActivity activity, NativeAdHolderProvider nativeAdHolderProvider,
			WatchdogNativeAdManager watchdogAdManager,
			NativeAdViewReportProvider reportProvider, SideTapController sideTapController,
			Lazy<NativeAdReportController> reportController, ItemsLayoutProvider itemsLayoutProvider,
			ItemTouchManager itemTouchManager, NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer)
	{
		super(listener, fragment, activity);

		this.nativeAdHolderProvider = nativeAdHolderProvider;
		this.uxStateController = uxStateController;
		this.reportProvider = reportProvider;
		this.watchdogAdManager = watchdogAdManager;
		this.sideTapController = sideTapController;
		this.itemsLayoutProvider = itemsLayoutProvider;
		this.itemTouchManager = itemTouchManager;
		this.nativeAdsPlacer = nativeAdsPlacer;
		this.reportController = reportController;
	}

	/**
	 * The keys must match those read in attach; a missing key reads back as 0 through
	 * Bundle.getInt.
	 */
	public static Bundle createArgs(int adPosition, int adapterPosition)
	{
		return new BundleBuilder()
				.set("AD_POSITION_KEY", adPosition)
				.set("ADAPTER_POSITION_KEY", adapterPosition)
				.getBundle();
	}

	/**
	 * Works the same in both directions: freeze is called only on a false to true change and
	 * unfreeze only on true to false, so repeated progress callbacks with the same value make no
	 * extra calls.
	 */
	private void updateFrozen(boolean frozen)
	{
		if (frozen)
		{
			if (!this.frozen)
			{
				uxStateController.freeze();
				this.frozen = true;
			}
		} else
		{
			if (this.frozen)
			{
				uxStateController.unfreeze();
				this.frozen = false;
			}
		}
	}

	private boolean onReportMenuItemClick(MenuItem item)
	{
		reportController.get().goToReport();
		return true;
	}

	private static void showMenu(PopupMenu menu, View view)
	{
		menu.show();
	}

	/**
	 * While the page is shown, registers updateFrozen as the ad's progress listener, so the
	 * gallery freezes while progress is visible; when the page is hidden it clears the listener.
	 * Returns without change if the ad has no click handler.
	 */
	private void updateProgressListener(@NonNull MoPubCustomEventNative customEventNative, boolean visible)
	{
		NativeClickHandler nativeClickHandler = NativeAdSelections.getNativeClickHandler(customEventNative);
		if (nativeClickHandler == null)
		{
			return;
		}

		if (visible)
		{
			if (progressVisibleListener == null)
			{
				progressVisibleListener = this::updateFrozen;
			}
			NativeAdSelections.setOnProgressVisibleListener(nativeClickHandler, progressVisibleListener);
		} else
		{
			NativeAdSelections.setOnProgressVisibleListener(nativeClickHandler, null);
		}
	}

	private void setupReportMenu(View view)
	{
		View iconView = view.findViewById(R.id.ivReportIcon);
		if (iconView == null)
		{
			return;
		}

		PopupMenu menuItems = new PopupMenu(getContext(), iconView);
		menuItems.inflate(R.menu.menu_native_ads_actions);
		menuItems.setOnMenuItemClickListener(this::onReportMenuItemClick);
		// The popup is built once per attach, and a tap on the icon only shows it; showMenu does
		// not use the clicked view.
		iconView.setOnClickListener(v -> showMenu(menuItems, v));
	}

	@Override
	public void attach(View view)
	{
		// ButterKnife binding comes first so mAdFrame and mTopLayout are set before the base
		// attach and the later callbacks use them.
		unbinder = ButterKnife.bind(this, view);

		adPosition = getArgs().getInt("AD_POSITION_KEY");
		adapterPosition = getArgs().getInt("ADAPTER_POSITION_KEY");
		nativeAdsPlacer.bindNativeAd(nativeAdHolderProvider.getNativeAdHolderByView(view), adapterPosition, adPosition, false);
		setupReportMenu(view);

		super.attach(view);
		// The report provider is attached last here and detached first in detach, so it is active
		// only while everything else is bound.
		reportProvider.attach(getView());
	}

	@Override
	public void detach()
	{
		reportProvider.detach();

		if (frozen)
		{
			uxStateController.unfreeze();
			frozen = false;
		}

		sideTapController.removeClickInterceptorsByTag(clickInterceptorTag);

		adPosition = 0;
		adapterPosition = 0;

		super.detach();

		UnbinderUtils.unbind(unbinder);
		unbinder = null;
	}

	@Override
	@LayoutRes
	public int getLayoutId()
	{
		return itemsLayoutProvider.getNativeAdLayout();
	}

	@Override
	public void onAppearedChanged(boolean isAppeared)
	{
		super.onAppearedChanged(isAppeared);
		// The base call has already run when this check fails; only the ad-specific work below is
		// skipped.
		if (!isAttached())
		{
			SoftAssert.fail("Call NativeAdViewController.onAppearedChanged when the controller is detached");
			return;
		}
		CustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
		if (customEventNative != null)
		{
			if (customEventNative instanceof MoPubCustomEventNative)
			{
				updateProgressListener((MoPubCustomEventNative) customEventNative, isAppeared);
			}
			// Select and deselect calls go out only for the selected page, so an ad that merely
			// scrolls into view on an unselected page is not told it is selected.
			if (selected && isAppeared)
			{
				NativeAdSelections.onNativeAdSelected(customEventNative);
			} else if (selected)
			{
				NativeAdSelections.onNativeAdDeselected(customEventNative);
			}
		}

		if (isAppeared)
		{
			watchdogAdManager.onAdAttached(mAdFrame);
			// stop intercepting intents while the ad is on screen
			IntentsMonitor.suspend();
		} else
		{
			watchdogAdManager.onAdDetached(mAdFrame);
			IntentsMonitor.resume();
		}
	}

	@Override
	public void onPageDeselected()
	{
		CustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
		if (customEventNative != null)
		{
			selected = false;
			NativeAdSelections.onNativeAdDeselected(customEventNative);
		}
		super.onPageDeselected();
	}

	@Override
	public void onPageSelected()
	{
		super.onPageSelected();

		CustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);
		if (customEventNative != null)
		{
			selected = true;
			NativeAdSelections.onNativeAdSelected(customEventNative);
		}
	}

	@OnClick(R.id.nativeAdLayout)
	public void onWrapperClick()
	{
		itemTouchManager.onTap(getGalleryItemId());
	}

	@OnLongClick(R.id.nativeAdLayout)
	public boolean onWrapperLongClick()
	{
		itemTouchManager.onLongPress(getGalleryItemId());
		return true;
	}

	@Override
	public void setFitUI(int insetTop, int insetBottom)
	{
		if (mTopLayout != null)
		{
			// Only the top padding takes the inset; left, right and bottom padding are kept, and
			// insetBottom is not used.
			mTopLayout.setPadding(mTopLayout.getPaddingLeft(), insetTop, mTopLayout.getPaddingRight(), mTopLayout.getPaddingBottom());
		}
	}

	@Override
	public void setFrozen(boolean frozen)
	{
		// The frozen parameter shadows the field, and the field is not changed here; the ad is
		// deselected when frozen and selected when unfrozen, without checking selected.
		super.setFrozen(frozen);

		CustomEventNative customEventNative = nativeAdsPlacer.getCustomEventNative(adPosition);

		if (customEventNative == null)
		{
			return;
		}

		if (frozen)
		{
			NativeAdSelections.onNativeAdDeselected(customEventNative);
		} else
		{
			NativeAdSelections.onNativeAdSelected(customEventNative);
		}
	}
}
