package mobi.garlavel.review

import mobi.garlavel.arch.commons.Controller

/**
 * Controls the process of requesting an in-app review and launching the in-app review flow.
 */
interface InAppReviewController : Controller
