/*
 * Builds AlertDialog instances whose button and list clicks can leave the dialog open. Each
 * listener setter keeps the caller's listener in a field and passes null to the base builder, so
 * the base builder wires no callback of its own. create() registers a show callback. That callback
 * replaces the click handlers of the positive, neutral and negative buttons and of the list with
 * wrappers. Each wrapper calls the stored listener and then dismisses only while autoDismiss is
 * true. The fields are read when the dialog is shown and clicked, not when create() runs.
 */
package mobi.garlavel.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

/**
 * {@link AlertDialog.Builder} extension allowing for a control over dismissing after click.
 */
public class AlertBuilder extends AlertDialog.Builder {

    /**
     * Null means no wrapper is installed for that button, so the base dialog keeps its own
     * handling. A non-null value is attached only inside the show callback that create() sets up.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    /**
     * One slot is shared by setItems, setAdapter and every setSingleChoiceItems overload, so
     * whichever is called last supplies the item listener. It receives the clicked position as its
     * which argument.
     */
    private DialogInterface.OnClickListener itemListener;

    /**
     * Each wrapper reads this at click time, so calling setAutoDismiss after create() still
     * changes how an already built dialog behaves.
     */
    private boolean autoDismiss = true;

    public AlertBuilder(Context context) {
        super(context);
    }

    public AlertBuilder(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public AlertDialog create() {
        final AlertDialog dialog = super.create();
        // The button and list views are fetched here, while the dialog is being shown. The
        // callback runs on every show, so each show re-attaches the same wrappers.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface di) {
                if (positiveListener != null) {
                    // Setting the View listener directly replaces the dialog's internal button
                    // handler, which would otherwise dismiss on every click. The stored listener
                    // runs first, so with autoDismiss false the dialog stays on screen, for
                    // example when the listener's input check fails.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(di, DialogInterface.BUTTON_POSITIVE);
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                if (neutralListener != null) {
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            neutralListener.onClick(di, DialogInterface.BUTTON_NEUTRAL);
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                if (negativeListener != null) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(di, DialogInterface.BUTTON_NEGATIVE);
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                if (itemListener != null) {
                    // The list wrapper passes the row position as which: tapping the third row
                    // calls itemListener.onClick(di, 2). It then dismisses under the same
                    // autoDismiss rule as the buttons.
                    dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            itemListener.onClick(di, position);
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });

        return dialog;
    }

    @Override
    public AlertDialog.Builder setAdapter(ListAdapter adapter, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        // Null is forwarded so the base builder registers no item callback; create() attaches the
        // real listener instead.
        return super.setAdapter(adapter, null);
    }

    /**
     * Specifies whether the dialog should automatically dismiss immediately after click.
     *
     * @param autoDismiss true if dismissal must be automatic, false otherwise.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public AlertDialog.Builder setItems(int itemsId, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        // The base builder still builds the list from the array resource; only the click callback
        // is held back.
        return super.setItems(itemsId, null);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return super.setNegativeButton(textId, null);
    }

    @Override
    public AlertDialog.Builder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
        this.neutralListener = listener;
        return super.setNeutralButton(textId, null);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        // The base setter returns this same builder, so chained calls on the returned
        // AlertDialog.Builder still reach these overrides.
        return super.setPositiveButton(textId, null);
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(int itemsId, int checkedItem, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        // checkedItem still goes to the base builder, so the initial selection is not affected by
        // the diverted listener.
        return super.setSingleChoiceItems(itemsId, checkedItem, null);
    }

    @Override
    public AlertDialog.Builder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        return super.setItems(items, null);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return super.setNegativeButton(text, null);
    }

    @Override
    public AlertDialog.Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        this.neutralListener = listener;
        return super.setNeutralButton(text, null);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return super.setPositiveButton(text, null);
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        // The base builder labels the cursor rows from labelColumn, while clicks reach
        // itemListener with the row position.
        return super.setSingleChoiceItems(cursor, checkedItem, labelColumn, null);
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        return super.setSingleChoiceItems(items, checkedItem, null);
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, final DialogInterface.OnClickListener listener) {
        this.itemListener = listener;
        return super.setSingleChoiceItems(adapter, checkedItem, null);
    }
}
