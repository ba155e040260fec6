/*
 * Adds spacing around RecyclerView items: a fixed bottom gap and half of the horizontal spacing on
 * each side. Neighbouring items therefore end up the full horizontal spacing apart. Spacing comes
 * either as pixels or from dimension resources.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridMarginDecorator extends RecyclerView.ItemDecoration {
	private int bottomSpacing;
	private int horizontalSpacing;

	public GridMarginDecorator(int bottomSpacing, int horizontalSpacing) {
		this.bottomSpacing = bottomSpacing;
		this.horizontalSpacing = horizontalSpacing;
	}

	public GridMarginDecorator(Context context, @DimenRes int bottomSpacingRes, @DimenRes int horizontalSpacingRes) {
		this.bottomSpacing = resolveDimension(context, bottomSpacingRes);
		this.horizontalSpacing = resolveDimension(context, horizontalSpacingRes);
	}

	private int resolveDimension(Context context, @DimenRes int dimenRes) {
		int dimension;
		// A resource id of 0 or -1 means "no spacing" and skips the resource lookup.
		if (dimenRes == 0 || dimenRes == -1) {
			dimension = 0;
		} else {
			dimension = context.getResources().getDimensionPixelSize(dimenRes);
		}
		return dimension;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// The default sets every offset to zero, so top stays 0.
		super.getItemOffsets(outRect, view, parent, state);
		outRect.bottom = bottomSpacing;
		// With 16 px each side gets 8, giving 16 between neighbours; an odd 15 gives 7 per side,
		// 14 between, because of integer division.
		outRect.left = outRect.right = horizontalSpacing / 2;
	}
}
