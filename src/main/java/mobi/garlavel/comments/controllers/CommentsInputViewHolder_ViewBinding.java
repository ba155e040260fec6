/*
 * Connects the views of a comment input layout to a CommentsInputViewHolder. It fills the holder's
 * view fields and sends text, editor-action and click events to its handler methods. The
 * constructor must run on the UI thread with the inflated layout. It stores each view that gets a
 * listener in a private field, so that unbind() can detach every listener even after the holder's
 * fields are cleared. unbind() may be called once; a second call throws.
 */
package mobi.garlavel.comments.controllers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.EmojiconEditTextEx;

public final class CommentsInputViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). Its null state is how a second unbind() call is detected.
   */
  private CommentsInputViewHolder target;

  /**
   * A private copy of the edit text view, kept so unbind() can still reach it to remove the editor
   * listener and text watcher after target._addCommentEditView has been cleared.
   */
  private View addCommentView;

  /**
   * Kept because removeTextChangedListener removes a watcher by identity, so unbind() needs this
   * exact instance.
   */
  private TextWatcher commentTextWatcher;

  private View commentSendButtonView;

  private View removeAttachmentView;

  private View closeEditCommentClickView;

  private View closeReplyCommentView;

  private View addAttachmentView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an ID is missing from source or has the
   * wrong type. The quoted descriptions appear only in those error messages. Every view looked up
   * here is required, so the layout must contain all of them.
   */
  @UiThread
  public CommentsInputViewHolder_ViewBinding(final CommentsInputViewHolder target, View source) {
    this.target = target;

    View view;
    target.commentInputContainer = Utils.findRequiredViewAsType(source, R.id.commentInputContainer, "field 'commentInputContainer'", ViewGroup.class);
    // This one view carries the field, the editor-action listener and the text watcher, so it is
    // looked up once and kept in a local before casting.
    view = Utils.findRequiredView(source, R.id.addCommentEditView, "field '_addCommentEditView', method 'onImeActionClicked', and method 'onTextChanged'");
    target._addCommentEditView = Utils.castView(view, R.id.addCommentEditView, "field '_addCommentEditView'", EmojiconEditTextEx.class);
    addCommentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // The KeyEvent is dropped; only the view and action ID reach the holder. The holder's
      // boolean return value is passed back, so true marks the IME action as consumed.
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onImeActionClicked(textView, actionId);
      }
    });
    // Only onTextChanged is forwarded, with just the new text; start, before and count are
    // ignored. The other two callbacks are left empty on purpose, because TextWatcher requires all
    // three.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    // The send, remove-attachment, close-edit, close-reply and add-attachment clicks all go
    // through DebouncingOnClickListener, which drops a second click that arrives before the first
    // one has been handled.
    view = Utils.findRequiredView(source, R.id.commentSendButton, "field 'commentSendButton' and method 'onSendComment'");
    target.commentSendButton = Utils.castView(view, R.id.commentSendButton, "field 'commentSendButton'", ImageView.class);
    commentSendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendComment(clicked);
      }
    });
    target.attachmentImageView = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachmentImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.removeAttachmentButton, "field 'removeAttachmentButton' and method 'onRemoveAttachmentClick'");
    target.removeAttachmentButton = Utils.castView(view, R.id.removeAttachmentButton, "field 'removeAttachmentButton'", ImageView.class);
    removeAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveAttachmentClick();
      }
    });
    target.editDividerView = Utils.findRequiredView(source, R.id.editDivider, "field 'editDividerView'");
    target.editCommentTextView = Utils.findRequiredViewAsType(source, R.id.editCommentText, "field 'editCommentTextView'", TextView.class);
    target.editCommentTitleView = Utils.findRequiredView(source, R.id.editCommentTitle, "field 'editCommentTitleView'");
    // This view ends up both in the holder's field and in the private closeEditCommentClickView.
    // The private copy is what unbind() uses to clear its listener.
    view = Utils.findRequiredView(source, R.id.closeEditComment, "field 'closeEditCommentView' and method 'onCloseEditClick'");
    target.closeEditCommentView = view;
    closeEditCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseEditClick(clicked);
      }
    });
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.replyContainer, "field 'replyContainer'", ViewGroup.class);
    target.replyDivider = Utils.findRequiredView(source, R.id.replyCommentDivider, "field 'replyDivider'");
    view = Utils.findRequiredView(source, R.id.closeReplyComment, "field 'closeReplyComment' and method 'onCloseReplyClicked'");
    target.closeReplyComment = view;
    closeReplyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseReplyClicked();
      }
    });
    target.replyCommentText = Utils.findRequiredViewAsType(source, R.id.replyCommentText, "field 'replyCommentText'", TextView.class);
    target.editCommentGroup = Utils.findRequiredViewAsType(source, R.id.editContainer, "field 'editCommentGroup'", ViewGroup.class);
    target.mentionView = Utils.findRequiredViewAsType(source, R.id.mentionView, "field 'mentionView'", RecyclerView.class);
    target.mentionContainer = Utils.findRequiredViewAsType(source, R.id.mentionContainer, "field 'mentionContainer'", FrameLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    // This button only gets a click handler. The holder has no field for it, so addAttachmentView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.addAttachmentButton, "method 'onAddAttachmentClick'");
    addAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAttachmentClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsInputViewHolder target = this.target;
    // Catches a repeated unbind() before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails the check above even if the rest of this method
    // throws.
    this.target = null;

    // Clears every view field on the holder, so it no longer holds views from a layout that may be
    // destroyed.
    target.commentInputContainer = null;
    target._addCommentEditView = null;
    target.commentSendButton = null;
    target.attachmentImageView = null;
    target.removeAttachmentButton = null;
    target.editDividerView = null;
    target.editCommentTextView = null;
    target.editCommentTitleView = null;
    target.closeEditCommentView = null;
    target.replyContainer = null;
    target.replyDivider = null;
    target.closeReplyComment = null;
    target.replyCommentText = null;
    target.editCommentGroup = null;
    target.mentionView = null;
    target.mentionContainer = null;
    target.hintText = null;

    ((TextView) addCommentView).setOnEditorActionListener(null);
    ((TextView) addCommentView).removeTextChangedListener(commentTextWatcher);
    // The watcher is dropped only after removal, since removal needs the same instance.
    commentTextWatcher = null;
    addCommentView = null;
    // Clearing each click listener stops callbacks into a holder that is no longer bound. Each
    // private reference is set to null right after its listener is cleared.
    commentSendButtonView.setOnClickListener(null);
    commentSendButtonView = null;
    removeAttachmentView.setOnClickListener(null);
    removeAttachmentView = null;
    closeEditCommentClickView.setOnClickListener(null);
    closeEditCommentClickView = null;
    closeReplyCommentView.setOnClickListener(null);
    closeReplyCommentView = null;
    addAttachmentView.setOnClickListener(null);
    addAttachmentView = null;
  }
}
