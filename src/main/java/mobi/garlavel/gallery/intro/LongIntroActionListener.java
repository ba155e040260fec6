package mobi.garlavel.gallery.intro;

/**
 * Hears the long intro finish one of its steps; action is the code of the step, which the gallery
 * carries out (page on, open the comments, show the menu...).
 */
public interface LongIntroActionListener {

    void onActionCompleted(int action);
}
