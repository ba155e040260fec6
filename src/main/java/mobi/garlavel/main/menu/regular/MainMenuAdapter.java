/*
 * Shows the main menu entries in a RecyclerView, with a counter badge per entry, a highlighted
 * selected entry and, for the FEATURED entry only, a countdown to the next issue time. Callers
 * push state through addItems, setCounters or setCounter, setNextIssueTime and setSelected. Each
 * setter stores a changed value in a field and, once the list holds rows, asks RecyclerView to
 * rebind the affected row, and onBindViewHolder reads those fields back. A click on a row or on
 * the timer is turned into the item at the holder's current position and handed to the
 * MenuActionsDirector, which also gets root-layout taps as a request to hide the menu. The adapter
 * registers itself as the timer holder's callback, so a countdown reaching zero rebinds the
 * FEATURED row, which then hides its timer.
 */
package mobi.garlavel.main.menu.regular;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.controllers.CollectiveCounterProvider;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.main.menu.MainMenuItemHolder;
import mobi.garlavel.main.menu.MainMenuTimerItemHolder;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.regular.binder.counter.DefaultCounterBinder;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * Adapter for main menu
 */

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuItemHolder> implements MainMenuTimerItemHolder.TimerCallback {
    /**
     * Receives item clicks and root-layout taps; the adapter does no navigation of its own.
     */
    private final MenuActionsDirector menuActionsDirector;
    /**
     * Read in setCounters to decide whether the COLLECTIVE row gets a number or a null counter.
     */
    private final CollectiveCounterProvider collectiveCounterProvider;
    private final DefaultCounterBinder counterBinder;
    /**
     * When this reports the collective entry as hidden, setCounters leaves the COLLECTIVE counter
     * as it was.
     */
    private final HideCollectiveCriterion hideCollectiveCriterion;

    /**
     * Rows in display order; adapter positions index straight into this list.
     */
    private final List<MainMenuItem> items;
    /**
     * Counter text per entry, kept apart from the rows so that counters set before addItems are
     * still there at the first bind; COLLECTIVE gets null here when no collective counter is
     * needed.
     */
    private final SimpleArrayMap<MainMenuItem, String> counters;

    /**
     * Absolute end of the FEATURED countdown in milliseconds, on the same scale as
     * System.currentTimeMillis, which onBindViewHolder compares it with.
     */
    private long nextIssueTime;
    /**
     * Entry drawn with the selected text style; null until the first setSelected, and while it is
     * null no row is highlighted.
     */
    private MainMenuItem selectedItem;

    @Inject
    public MainMenuAdapter(DefaultCounterBinder counterBinder,
                           MenuActionsDirector menuActionsDirector,
                           HideCollectiveCriterion hideCollectiveCriterion,
                           CollectiveCounterProvider collectiveCounterProvider) {
        this.menuActionsDirector = menuActionsDirector;
        this.collectiveCounterProvider = collectiveCounterProvider;
        this.counterBinder = counterBinder;
        this.hideCollectiveCriterion = hideCollectiveCriterion;

        // Both containers are pre-sized to the number of MainMenuItem constants, since rows and
        // counter keys are those constants.
        int mainMenuItemCount = MainMenuItem.values().length;
        items = new ArrayList<>(mainMenuItemCount);
        counters = new SimpleArrayMap<>(mainMenuItemCount);

        // Ids are the enum ordinals from getItemId, which lets RecyclerView match rows across the
        // removals and insertions that addItems announces.
        setHasStableIds(true);
    }

    private boolean isCollectiveCounterRequired() {
        return collectiveCounterProvider.isCollectiveCounterNeed();
    }

    /**
     * Reads the position at click time instead of capturing it at bind time, so a row that moved
     * after binding still opens the entry it shows now; clickItemAt drops the -1 of an unbound
     * holder.
     */
    private void onHolderItemClicked(MainMenuItemHolder holder) {
        clickItemAt(holder.getAdapterPosition());
    }

    private void onTimerViewClicked(MainMenuItemHolder holder, View view) {
        clickItemAt(holder.getAdapterPosition());
    }

    /**
     * Clears rows but not counters or selection, and returns early on an empty list so that no
     * zero-length removal is announced.
     */
    private void removeAll() {
        int itemsCount = items.size();
        if (itemsCount == 0) {
            return;
        }

        items.clear();

        notifyItemRangeRemoved(0, itemsCount);
    }

    /**
     * Replaces the whole list: with 5 old rows and 6 new ones, RecyclerView gets a removal of (0,
     * 5) and then an insertion of (0, 6), not per-row changes.
     */
    public void addItems(List<MainMenuItem> mainMenuItems) {
        removeAll();

        items.addAll(mainMenuItems);

        notifyItemRangeInserted(0, items.size());
    }

    /**
     * The range check filters out -1 from a holder that is no longer bound, and positions left
     * over after the list shrank.
     */
    protected void clickItemAt(int position) {
        if (position < getItemCount() && position >= 0) {
            menuActionsDirector.onMenuItemClick(getItem(position));
        }
    }

    /**
     * Returns null only for an empty list; on a non-empty list an out-of-range position throws
     * from List.get, so callers pass positions checked against getItemCount.
     */
    public MainMenuItem getItem(int adapterPosition) {
        if (items.isEmpty()) {
            return null;
        } else {
            return items.get(adapterPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The enum ordinal is the id, so an entry keeps the same id wherever it sits in the list.
        return getItem(position).ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        MainMenuItem item = getItem(position);
        switch (item) {
            case FEATURED:
                return EXTRA_VIEW_TYPE;
            default:
                return USUAL_VIEW_TYPE;
        }
    }

    public int getMenuItemPosition(MainMenuItem item) {
        return items.indexOf(item);
    }

    public MainMenuItem getSelected() {
        return selectedItem;
    }

    @Override
    public void onTimeChanged(long ms) {
        // Only the end of the countdown (0 or less) causes a rebind, after which onBindViewHolder
        // finds no time left and hides the timer.
        if (ms <= 0) {
            notifyItemChanged(items.indexOf(MainMenuItem.FEATURED));
        }
    }

    public void removeStartItems() {
        removeAll();
    }

    public void setCounter(MainMenuItem main, String count) {
        // Rebinds only when the text really changes (TextUtils.equals treats two nulls as equal),
        // so repeated pushes of the same counts do not redraw rows; the value is stored even
        // before there are rows, so the first bind shows it.
        if (!TextUtils.equals(counters.get(main), count)) {
            counters.put(main, count);
            //send this event to adapter only if data already setted
            if (items.size() > 0) {
                notifyItemChanged(items.indexOf(main));
            }
        }
    }

    public void setCounters(Counters counters) {
        // Each raw count is turned into short text by the positive-number conversion before it is
        // stored.
        setCounter(MainMenuItem.FEATURED, GarlaVelUtils.positiveNumberShortyConvert(counters.getFeatured()));
        // While the collective entry is hidden, its old counter is not cleared.
        if (!hideCollectiveCriterion.isCollectiveHidden()) {
            setCounter(MainMenuItem.COLLECTIVE,
                    isCollectiveCounterRequired() ?
                            GarlaVelUtils.positiveNumberShortyConvert(counters.getCollective()) :
                            null);
        }
        setCounter(MainMenuItem.SUBSCRIPTIONS, GarlaVelUtils.positiveNumberShortyConvert(counters.getSubscriptions()));
        setCounter(MainMenuItem.MY_PROFILE, GarlaVelUtils.positiveNumberShortyConvert(counters.getNews()));
        setCounter(MainMenuItem.RECOMMENDED, GarlaVelUtils.positiveNumberShortyConvert(counters.getRecommended()));
    }

    public void setNextIssueTime(long nextIssueTime) {
        // Rebinding FEATURED restarts its countdown from the new time; before addItems the value
        // only waits for the first bind.
        this.nextIssueTime = nextIssueTime;
        if (items.size() > 0) {
            notifyItemChanged(items.indexOf(MainMenuItem.FEATURED));   // update timer
        }
    }

    public void setSelected(MainMenuItem newSelection) {
        MainMenuItem prevSelection = selectedItem;
        // Rebinds both the old and the new row so the highlight moves; selecting the same entry
        // again does nothing.
        if (prevSelection != newSelection) {
            selectedItem = newSelection;

            if (items.size() > 0) {
                notifyItemChanged(items.indexOf(prevSelection));
                notifyItemChanged(items.indexOf(selectedItem));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MainMenuItemHolder holder, int position) {
        // Every visual is recomputed from adapter state, since a recycled holder still carries the
        // listeners and styles of its previous row.
        final MainMenuItem item = getItem(position);
        final int viewType = getItemViewType(position);
        boolean isSelected = item == selectedItem;
        Context context = holder.itemView.getContext();

        // Listeners are set again on each bind; the click lambda captures the holder, not the
        // position, so the row is resolved at click time.
        holder.onRootLayoutClicked = menuActionsDirector::hideMenu;
        holder.onItemContainerClicked = () -> onHolderItemClicked(holder);
        holder.title.setText(item.getTextRes());
        holder.title.setTextAppearance(context, (isSelected ?
                R.style.TextAppearance_GarlaVel_MainMenuItem_Selected : R.style.TextAppearance_GarlaVel_MainMenuItem));
        holder.itemContainer.setSelected(isSelected);
        counterBinder.bind(holder.notificationCount, counters.get(item));

        if (viewType == EXTRA_VIEW_TYPE) {
            MainMenuTimerItemHolder timerHolder = (MainMenuTimerItemHolder) holder;
            // Example: with nextIssueTime 60000 ms ahead of now, leftTime is 60000 and the timer
            // counts down from there; once now passes nextIssueTime, leftTime is negative and the
            // timer is hidden.
            final long leftTime = nextIssueTime - System.currentTimeMillis();
            if (leftTime > 0) {
                timerHolder.timer.setVisibility(View.VISIBLE);
                timerHolder.setCountDownTimer(leftTime);
                timerHolder.setTimerCallback(this);
            } else {
                // INVISIBLE, unlike GONE, keeps the space the timer takes in the layout.
                timerHolder.timer.setVisibility(View.INVISIBLE);
            }
            // A tap on the timer opens the FEATURED entry, the same as a tap on its row.
            timerHolder.timer.setOnClickListener(view -> onTimerViewClicked(holder, view));
        }
    }

    @Override
    @NonNull
    public MainMenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The view types come from getItemViewType; any other value is rejected.
        switch (viewType) {
            case EXTRA_VIEW_TYPE:
                View timerView = inflater.inflate(R.layout.main_menu_timer_item, parent, false);
                return new MainMenuTimerItemHolder(timerView);
            case USUAL_VIEW_TYPE:
                View usualView = inflater.inflate(R.layout.main_menu_item, parent, false);
                return new MainMenuItemHolder(usualView);
            default:
                throw new IllegalArgumentException("unknown viewType=" + viewType);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MainMenuItemHolder holder) {
        // When a row leaves the window, its click listener is cleared, and a timer row's countdown
        // is stopped.
        super.onViewDetachedFromWindow(holder);
        holder.itemView.setOnClickListener(null);
        if (holder instanceof MainMenuTimerItemHolder) {
            ((MainMenuTimerItemHolder) holder).stopCountDown();
        }
    }

    /**
     * View type of every entry except FEATURED.
     */
    private static final int USUAL_VIEW_TYPE = 0;

    /**
     * View type of the FEATURED row, whose holder carries the countdown timer.
     */
    private static final int EXTRA_VIEW_TYPE = 1;
}
