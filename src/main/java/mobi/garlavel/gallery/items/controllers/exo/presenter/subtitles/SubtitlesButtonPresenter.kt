package mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles

import mobi.garlavel.arch.view.Presenter

/**
 * The subtitles on/off button of a video page. Its arguments carry the subtitle url of the video.
 */
interface SubtitlesButtonPresenter : Presenter
