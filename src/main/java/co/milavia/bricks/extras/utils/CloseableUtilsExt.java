package co.milavia.bricks.extras.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;

public final class CloseableUtilsExt {

	private CloseableUtilsExt() {
	}

	/**
	 * Closes quietly: a null closeable is skipped and a failure to close is ignored.
	 */
	public static void close(@Nullable Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (Exception ignored) {
		}
	}
}
