/*
 * Experiment settings with no parameters, only a flag that is true outside variant A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.Experiment

class DisableShortcutSettings : Experiment(
    tag = "2022_07_21_disable_shortcut_2",
) {
    val isNotVariantA: Boolean
        get() = !isVariantA
}
