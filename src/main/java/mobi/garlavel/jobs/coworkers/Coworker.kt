package mobi.garlavel.jobs.coworkers

/**
 * Does the work of one background work: the work reads its input, hands it to the coworker's
 * doWork and turns the CoworkResult it gets back into the result of the work.
 */
interface Coworker
