/*
 * Shows chat invite notifications as dialogs, one at a time, from a queue kept on the main thread.
 * Invite batches from the provider are filtered, put at the front of the queue, and shown through
 * `showNextIfPossible`. The close, accept, reject and open-chat subjects are handed to each
 * created dialog, and their clicks lead back into the same queue. While a dialog is up, every
 * registered gallery controller is frozen. `attach` must run before any invites or clicks are
 * handled, and `detach` drops all subscriptions and dismisses the current dialog.
 */
package mobi.garlavel.messenger2.notifications.inapp

import androidx.appcompat.app.AlertDialog
import androidx.collection.ArraySet
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.notifications.InnerNotificationController
import mobi.garlavel.social.auth.AuthSessionManager

@ActivityScope
class RealInAppInviteNotificationsController @Inject constructor(
	private val inAppInvitesNotificationsProvider: InAppInvitesNotificationsProvider,
	private val innerNotificationController: InnerNotificationController,
	private val chatBackendFacade: ChatBackendFacade,
	private val progressDialogController: ProgressDialogController,
	private val chatUpdatesProvider: ChatUpdatesProvider,
	private val chatScreenNavigator: ChatScreenNavigator,
	private val authSessionManager: AuthSessionManager,
	private val openChatEnabledCriterion: OpenChatEnabledCriterion,
	private val chatInviteDialogCreator: ChatInviteDialogCreator
) : InAppInviteNotificationsController {

	/**
	 * Uses `clear` rather than `dispose` in `detach`, so the same container can take new
	 * subscriptions on a later `attach`.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * Holds the names of chats that are open now. Invites for these chats are dropped from the
	 * queue or dismissed instead of shown.
	 */
	private val activeChatNames = ArraySet<String>()

	private val galleryStateControllers = mutableListOf<GalleryUXStateController>()
	/**
	 * Makes freeze and unfreeze idempotent, so each gallery controller gets one `freeze` per
	 * dialog session and no extra `unfreeze`.
	 */
	private var galleryFrozen = false

	private val closeSubject = PublishSubject.create<Unit>()
	private val acceptSubject = PublishSubject.create<Unit>()
	private val rejectSubject = PublishSubject.create<Unit>()
	private val openChatSubject = PublishSubject.create<Unit>()

	/**
	 * Index 0 is the next invite to show.
	 */
	private val notificationsList: MutableList<InAppInviteNotification> = mutableListOf()
	private var activeDialog: ActiveDialog? = null
	private var acceptedNotification: InAppInviteNotification? = null
	private var rejectedNotification: InAppInviteNotification? = null

	override fun attach() {
		inAppInvitesNotificationsProvider
			.subscribeToInvites()
			.observeOn(AndroidSchedulers.mainThread())
			.map(::filterOpenChats)
			.subscribe { enqueueNotifications(it) }
			.addToDisposable(disposables)

		closeSubject
			.subscribe { onCloseClicked(it) }
			.addToDisposable(disposables)

		acceptSubject
			.doOnNext {
				// Takes a snapshot of the invite before `switchMap` starts the request, because
				// `activeDialog` may already point at another invite when the response arrives.
				acceptedNotification = activeDialog?.inAppInviteNotification
				// `switchMap` drops the result of an earlier accept that is still in flight if the
				// button is tapped again.
				showAcceptProgress(it)
			}
			.switchMap { acceptInviteRequest(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.safeResponseSubscribe(
				{
					// Uses the invite captured when the tap happened, not the current activeDialog.
					chatUpdatesProvider.notifyInvitesUpdated(acceptedNotification?.chatName)
					openChat(
						acceptedNotification?.chatName,
						acceptedNotification?.chatTitle
					)
					hideProgressAndShowNext()
				},
				{
					// On failure the invite is not reported as updated, but the queue still moves
					// on.
					hideProgressAndShowNext()
				}
			)
			.addToDisposable(disposables)

		rejectSubject
			.doOnNext {
				rejectedNotification = activeDialog?.inAppInviteNotification
				showRejectProgress(it)
			}
			.switchMap { rejectInviteRequest(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.safeResponseSubscribe(
				{
					chatUpdatesProvider.notifyInvitesUpdated(rejectedNotification?.chatName)
					hideProgressAndShowNext()
				},
				{
					hideProgressAndShowNext()
				}
			)
			.addToDisposable(disposables)

		openChatSubject
			.subscribe { onOpenChatClicked(it) }
			.addToDisposable(disposables)
	}

	override fun detach() {
		disposables.clear()
		dismissActiveDialog()
	}

	override fun addActiveChat(chatName: String) {
		activeChatNames.add(chatName)
		// If the chat that was just opened is the one on screen, the invite is skipped and the
		// dialog closed. The rest of the queue waits for the next batch or click.
		val inviteNotification = activeDialog?.inAppInviteNotification
		if (inviteNotification != null && activeChatNames.contains(inviteNotification.chatName)) {
			inAppInvitesNotificationsProvider.skipInvite(inviteNotification.chatName)
			dismissActiveDialog()
		}
	}

	override fun removeActiveChat(chatName: String) {
		activeChatNames.remove(chatName)
	}

	override fun attachToGalleryFragment(galleryUXStateController: GalleryUXStateController) {
		galleryStateControllers.add(galleryUXStateController)
	}

	override fun detachFromGalleryFragment(galleryUXStateController: GalleryUXStateController) {
		galleryStateControllers.remove(galleryUXStateController)
	}

	private fun filterOpenChats(inviteNotifications: List<InAppInviteNotification>): List<InAppInviteNotification> {
		return if (openChatEnabledCriterion.isOpenChatEnabled()) {
			inviteNotifications
		} else {
			// With open chats disabled, invites whose type maps to `OPEN` are dropped. Every other
			// type passes through.
			inviteNotifications.filter { ChatType.toChatType(it.chatType) != ChatType.OPEN }
		}
	}

	private fun enqueueNotifications(list: List<InAppInviteNotification>) {
		if (authSessionManager.authSession.isBlockedInMessenger) {
			return
		}
		// New invites go ahead of older ones. Example: queue [C], new batch [X, Y] gives [X, Y,
		// C].
		notificationsList.addAll(index = 0, elements = list)
		// Passing `true` pushes the invite on screen back onto the queue. Continuing the example,
		// X is removed, the current invite A is put at the front ([A, Y, C]), and X is shown.
		showNextIfPossible(true)
	}

	private fun onCloseClicked(unit: Unit) {
		// The `!!` assumes a dialog is on screen, which holds because only a created dialog can
		// emit on this subject.
		inAppInvitesNotificationsProvider.skipInvite(activeDialog!!.inAppInviteNotification.chatName)
		showNextIfPossible()
	}

	private fun showAcceptProgress(unit: Unit) {
		progressDialogController.showDialog()
	}

	/**
	 * The request runs on the IO scheduler, and its result is moved back to the main thread in
	 * `attach`.
	 */
	private fun acceptInviteRequest(unit: Unit) = chatBackendFacade
		.acceptInvite(activeDialog!!.inAppInviteNotification.chatName, true)
		.subscribeOn(Schedulers.io())

	private fun showRejectProgress(unit: Unit) {
		progressDialogController.showDialog()
	}

	private fun rejectInviteRequest(unit: Unit) = chatBackendFacade
		.rejectInvite(activeDialog!!.inAppInviteNotification.chatName, true)
		.subscribeOn(Schedulers.io())

	private fun onOpenChatClicked(unit: Unit) {
		inAppInvitesNotificationsProvider.skipInvite(activeDialog!!.inAppInviteNotification.chatName)

		openChat(activeDialog?.inAppInviteNotification?.chatName, activeDialog?.inAppInviteNotification?.chatTitle)
		// An empty queue makes this call dismiss the dialog.
		showNextIfPossible()
	}

	private fun hideProgressAndShowNext() {
		progressDialogController.hideDialog()
		showNextIfPossible()
	}

	private fun showNextIfPossible(saveCurrent: Boolean = false) {
		// An empty queue is the only way a click ends the dialog session, and it also unfreezes
		// the gallery.
		if (notificationsList.isEmpty()) {
			dismissActiveDialog()
			return
		}

		val notification = notificationsList.removeAt(0)
		if (saveCurrent) {
			activeDialog?.apply {
				notificationsList.add(0, inAppInviteNotification)
			}
		}

		// An invite for an open chat is dropped without `skipInvite`, and the next one is tried
		// recursively.
		if (activeChatNames.contains(notification.chatName)) {
			showNextIfPossible()
			return
		}

		activeDialog?.let { active ->
			when {
				// A dialog closed outside this class is forgotten here. A dialog for the same
				// invite is kept as it is, and any other dialog is replaced.
				!active.isDialogShowing() -> {
					activeDialog = null
				}
				active.inAppInviteNotification == notification -> {
					return
				}
				else -> {
					active.dialog.dismiss()
				}
			}
		}

		val dialog = chatInviteDialogCreator.createDialog(
			notification.chatTitle,
			notification.inviterNick,
			closeSubject,
			acceptSubject,
			rejectSubject,
			openChatSubject
		)

		activeDialog = ActiveDialog(dialog, notification)

		// The decor view is animated only when the dialog has a window.
		dialog.window?.decorView?.let { innerNotificationController.animateIn(it) }
		dialog.show()
		freezeGallery()
	}

	private fun dismissActiveDialog() {
		activeDialog?.apply {
			if (isDialogShowing()) {
				dialog.dismiss()
			}
		}
		// Cleared even if the dialog had already closed, so that later clicks never reach a stale
		// invite.
		activeDialog = null
		unfreezeGallery()
	}

	private fun openChat(chatName: String?, chatTitle: String?) {
		if (chatName == null) {
			return
		}
		// A missing title is passed as an empty string. A missing name opens nothing.
		chatScreenNavigator.openChatScreen(chatName = chatName, chatTitle = chatTitle ?: "")
	}

	private fun freezeGallery() {
		if (galleryFrozen) {
			return
		}
		galleryFrozen = true
		galleryStateControllers.forEach {
			it.freeze()
		}
	}

	private fun unfreezeGallery() {
		if (!galleryFrozen) {
			return
		}
		galleryFrozen = false
		galleryStateControllers.forEach {
			it.unfreeze()
		}
	}

	/**
	 * Links the shown dialog to the invite it was built for, so that click handlers know which
	 * chat to act on.
	 */
	private class ActiveDialog(
		val dialog: AlertDialog,
		val inAppInviteNotification: InAppInviteNotification
	) {

		fun isDialogShowing(): Boolean {
			return dialog.isShowing
		}
	}
}
