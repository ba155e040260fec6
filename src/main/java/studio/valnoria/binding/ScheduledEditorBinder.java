/*
 * Static setters that write a schedule state and a schedule callback directly into a
 * ScheduledEditorFragment's public fields, with no checks.
 */
package studio.valnoria.binding;

import mobi.garlavel.studio.textpost.ui.schedulededitor.platform.ScheduledEditorFragment;

import td0.ScheduleCallback;

import v71.ScheduleState;

public final class ScheduledEditorBinder {

    public static void setScheduleState(ScheduledEditorFragment instance, ScheduleState v) {
        instance.scheduleState = v;
    }

    public static void setScheduleCallback(ScheduledEditorFragment instance, ScheduleCallback v) {
        instance.scheduleCallback = v;
    }
}
