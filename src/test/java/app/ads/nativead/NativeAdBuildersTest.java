/*
 * Robolectric checks of three native ad builders. Each builds from the default native ad resources
 * with both flags false. The tests check either that a text slot's id is of the style resource
 * type, or that it equals the default bold white or small caption style.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import ads.config.DefaultNativeAdResources;
import app.ads2.NativeResourcesBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native ad builders give the text slots style resources. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdBuildersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void baseBuilderGivesTheSubtitleAStyle() {
        int style = new NativeBaseBuilder().build(app, DefaultNativeAdResources.INSTANCE, false, false).getSubtitleStyle();
        // getResourceTypeName throws for an id the app resources do not know and otherwise returns
        // its type, so a zero or non-style id fails here.
        assertEquals("style", app.getResources().getResourceTypeName(style));
    }

    @Test
    public void transparentBuilderGivesTheSecondaryTextAStyle() {
        int style = new NativeTransparentVastPrebidBuilder().build(app, DefaultNativeAdResources.INSTANCE, false, false)
                .getSecondaryTextStyle();
        assertEquals("style", app.getResources().getResourceTypeName(style));
    }

    @Test
    public void doubleVastPrebidBuilderKeepsTheBoldTitleAndSetsTheSmallStyle() {
        NativeResourcesBuilder params = new NativeDoubleVastPrebidBuilder()
                .build(app, DefaultNativeAdResources.INSTANCE, false, false);
        assertEquals(DefaultNativeAdResources.INSTANCE.getBoldWhiteStyle(), params.getTitleStyle());
        assertEquals(DefaultNativeAdResources.INSTANCE.getSmallCaptionStyle(), params.getSmallStyle());
    }
}
