/*
 * Queues notes and presents them straight away, dropping repeats of types already shown.
 * shownTypes starts empty, is filled by shouldPresent and is cleared one type at a time by remove.
 */
package co.milavia.bricks.note.controller;

import co.milavia.bricks.note.controller.note.Note;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Queue;

public class NoteRunner {

    private final Queue<Note> queue = new LinkedList<>();
    private EnumSet<NoteController.NtType> shownTypes = EnumSet.noneOf(NoteController.NtType.class);

    private void presentQueued() {
        while (queue.size() > 0) {
            Note nt = queue.poll();
            if (!shouldPresent(nt.getType())) {
                continue;
            }
            nt.present();
        }
    }

    private boolean shouldPresent(NoteController.NtType ntType) {
        if ((ntType == NoteController.NtType.REST) || (ntType == NoteController.NtType.INFO)
                || (ntType == NoteController.NtType.DATA_ERROR)) {
            return true;
        }
        // Example: of two IO_ERROR notes, the first shows and the second is dropped. After
        // remove(IO_ERROR), the next one shows again.
        if (shownTypes.contains(ntType)) {
            return false;
        }
        shownTypes.add(ntType);
        return true;
    }

    public void remove(NoteController.NtType ntType) {
        shownTypes.remove(ntType);
    }

    public void showNote(Note note) {
        // Each note is drained as soon as it is offered, so notes present in arrival order.
        queue.offer(note);
        presentQueued();
    }
}
