/*
 * Four header modes, each a pair of flags: NONE has neither, AUTHOR is source-only, REPOST has
 * both, FULL shows the reposter without the source condition.
 */
package mobi.garlavel.gallery.header;

public enum AuthorHeaderType {

	NONE(false, false),
	AUTHOR(false, true),
	REPOST(true, true),
	FULL(true, false);

	private boolean reposterFlag;
	private boolean sourceOnlyFlag;

	AuthorHeaderType(boolean reposterFlag, boolean sourceOnlyFlag) {
		this.reposterFlag = reposterFlag;
		this.sourceOnlyFlag = sourceOnlyFlag;
	}

	public boolean isShowOnlyWithSource() {
		return sourceOnlyFlag;
	}

	public boolean isShowReposter() {
		return reposterFlag;
	}
}
