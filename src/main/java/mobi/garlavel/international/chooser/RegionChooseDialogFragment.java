/*
 * Shows a full-screen list of regions and reports the user's pick, or a cancellation, to a
 * RegionChooseListener. instance() turns region codes into RegionUIEntity rows, each with a flag
 * and a label, and stores them as a parcelable list in the arguments. onViewCreated reads that
 * list back and hands it to RegionChooserAdapter, with chooseRegion as the click callback. While
 * the dialog is attached, the FULL and SPLASH time gaps and the splash timers are stopped in
 * onAttach and started again in onDetach, so they do not run while the user is choosing.
 */
package mobi.garlavel.international.chooser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.analytics.time.TimeGapType;
import mobi.garlavel.analytics.time.TimeToStartController;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.international.domain.RegionCode;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.splash.SplashTimersController;

public class RegionChooseDialogFragment extends DialogFragment {
	/**
	 * Key under which instance() stores the entity list and onViewCreated reads it back.
	 */
	private static final String ARG_ITEMS = "ARG_ITEMS";
	@SuppressWarnings({"unused", "RedundantSuppression"})
	@BindView(R.id.regionChooser)
	protected RecyclerView regionChooser;
	/**
	 * Set in onViewCreated and released in onDestroyView, so onDestroyView relies on the view
	 * having been created.
	 */
	private Unbinder unbinder;
	@Nullable
	private RegionChooseListener listener;
	@Inject
	SplashTimersController mSplashTimersController;

	/**
	 * Maps a region to its flag drawable and label string, and returns null for codes without a
	 * case so that instance() drops them. The Russian flag is read from the current config instead
	 * of a fixed drawable.
	 */
	@Nullable
	private static RegionUIEntity createRegionEntity(final Region region) {
		switch (region.getRegionCode()) {
			case USA: {
				return new RegionUIEntity(region, R.drawable.usa, R.string.localization_us);
			}
			case BRAZIL: {
				return new RegionUIEntity(region, R.drawable.brazil, R.string.localization_brazil);
			}
			case RUSSIA: {
				int icon = ConfigProvider.getCurrentConfig().getResources().getRussianFlag();
				return new RegionUIEntity(region, icon, R.string.localization_ru);
			}
			case UGANDA: {
				return new RegionUIEntity(region, R.drawable.uganda, R.string.localization_uganda);
			}
			default: {
				return null;
			}
		}
	}

	private void chooseRegion(@NonNull Region region) {
		if (listener != null) {
			listener.onRegionChosen(region);
		}
		// Dismisses even when no listener is set. Allowing state loss lets the dismiss run after
		// the state has been saved.
		dismissAllowingStateLoss();
	}

	@NonNull
	public static RegionChooseDialogFragment instance(@NonNull List<RegionCode> regionCodes) {
		// The code count is an upper bound on the list size. For example, three codes with one
		// unsupported give two rows, and an empty input gives an empty chooser.
		ArrayList<RegionUIEntity> items = new ArrayList<>(regionCodes.size());
		for (RegionCode regionCode : regionCodes) {
			RegionUIEntity item = createRegionEntity(new Region(regionCode));
			if (item != null) {
				items.add(item);
			}
		}
		RegionChooseDialogFragment regionChooseDialogFragment = new RegionChooseDialogFragment();
		// A freshly constructed fragment has no arguments, so this branch creates the Bundle and
		// attaches it.
		Bundle args = regionChooseDialogFragment.getArguments();
		if (args == null) {
			args = new Bundle();
			regionChooseDialogFragment.setArguments(args);
		}
		args.putParcelableArrayList(ARG_ITEMS, items);
		return regionChooseDialogFragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// Paired with the matching start calls in onDetach.
		TimeToStartController.get().stop(TimeGapType.FULL);

		TimeToStartController.get().stop(TimeGapType.SPLASH);
		mSplashTimersController.stop();
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		if (listener != null) {
			listener.onRegionChooserCanceled();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int style = R.style.Theme_GarlaVel_Dialog_Fullscreen;
		setStyle(STYLE_NORMAL, style);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A touch outside the dialog does not close it, but the back key still cancels it and so
		// reaches onCancel.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.region_chooser, container, false);
	}

	@Override
	public void onDestroyView() {
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		TimeToStartController.get().start(TimeGapType.FULL);

		TimeToStartController.get().start(TimeGapType.SPLASH);
		mSplashTimersController.start();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);

		regionChooser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		//noinspection ConstantConditions
		((SimpleItemAnimator) regionChooser.getItemAnimator()).setSupportsChangeAnimations(false);
		// Relies on instance() having set the arguments, because a fragment built any other way
		// has none here.
		List<RegionUIEntity> items = getArguments().getParcelableArrayList(ARG_ITEMS);
		RegionChooserAdapter adapter = new RegionChooserAdapter(items, this::chooseRegion);
		regionChooser.setAdapter(adapter);
	}

	public void setRegionChooseListener(@Nullable final RegionChooseListener listener) {
		this.listener = listener;
	}
}
