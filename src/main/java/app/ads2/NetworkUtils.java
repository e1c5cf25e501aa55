/*
 * Groups unrelated static helpers with a shared instance that implements several small factory and
 * callback interfaces. The MPEG audio helpers parse a 32-bit frame header: isValidFrameHeader
 * checks the sync bits, then getMpegFrameSize and getMpegSamplesPerFrame extract the version,
 * layer, bitrate and sample-rate fields and index the tables below. Other helpers build app open
 * ad loaders and renderers gated by feature flags and stored config, throw argument and state
 * exceptions, and normalise small lists. The static fields are created once at class load.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import callbacks.CallbackWrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import reporting.ErrorReporter;

import adsruntime.AdsGlobals;

import adsclient.AdRequestParams;
import adsclient.ConfigHolder;

import ads.nativeformat.AdLoadResult;
import ads.nativeformat.AdLoaderFactory;
import ads.nativeformat.DeviceCheck;
import ads.nativeformat.ExecutorWrapper;
import ads.nativeformat.CodecInfo;
import ads.nativeformat.AppOpenAdLoader;
import ads.nativeformat.AdFlags;
import ads.nativeformat.AdStream;
import ads.nativeformat.ChainedAdStream;
import p7.f90;
import ads.nativeformat.AdLogger;
import ads.nativeformat.ResultHolder;
import ads.nativeformat.FeatureFlag;
import ads.nativeformat.PatternIterator;
import ads.nativeformat.NoOpAd;
import ads.nativeformat.AppOpenAdWrapper;
import ads.nativeformat.TextMatcherFactory;
import ads.nativeformat.AdConfig;
import ads.nativeformat.AdRequest;
import ads.nativeformat.CodecChecker;
import ads.nativeformat.ThreadPoolHelper;
import ads.nativeformat.ExperimentFlag;
import ads.nativeformat.ExecutorListener;
import ads.nativeformat.KeyPairFactory;
import ads.nativeformat.AdLoaderImpl;
import ads.nativeformat.AdResponse;
import ads.nativeformat.AdOptions;
import ads.nativeformat.MainExecutor;
import ads.nativeformat.TokenSource;
import ads.nativeformat.EmptyAd;
import ads.nativeformat.AdListenerProxy;
import ads.nativeformat.UpdateTask;
import ads.nativeformat.AdFormat;
import ads.nativeformat.AdRenderer;
import ads.nativeformat.SessionCloser;
import ads.nativeformat.RenderedAd;
import ads.nativeformat.ScriptSessionImpl;
import ads.nativeformat.ConfigurableComponent;
import ads.nativeformat.BooleanFlag;
import ads.nativeformat.AdKeys;
import ads.nativeformat.JsHandler;
import ads.nativeformat.TaskQueue;
import ads.nativeformat.ObserverList;
import ads.nativeformat.AdParamUtils;

import ads.core.AdLog;
import ads.core.AdSettingsProvider;
import ads.core.AdDebugUpdater;

import tasks.AdDebugLogHelper;
import checks.Checks;
import collections.EmptyList;
import extensions.UnreachableType;

public class NetworkUtils implements TextMatcherFactory, SessionCloser, CodecChecker, ConfigurableComponent, KeyPairFactory {

    public static final ExecutorWrapper TASK_RUNNER = new ExecutorWrapper(1);

    public static final ObserverList FLAG_LIST = new ObserverList(1);

    public static final ThreadPoolHelper TIMER_HOLDER = new ThreadPoolHelper(0);

    public static final TaskQueue LOG_LOCK = new TaskQueue(3);

    public static final ThreadPoolHelper CACHE_LOCK = new ThreadPoolHelper(2);

    public static final NetworkUtils INSTANCE = new NetworkUtils();

    public static final String[] MPEG_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Indexed by the header's two sample-rate bits (3 is rejected first), then divided by 2 for
     * version field 2 or by 4 for version field 0, e.g. index 1 with version 2 gives 24000 Hz.
     */
    public static final int[] MPEG_SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Each bitrate table has 14 entries and is read at bitrateIndex - 1, which is safe because
     * indices 0 and 15 are rejected before any lookup; getMpegFrameSize picks the table by version
     * and layer.
     */
    public static final int[] MPEG_BITRATES_V1L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] MPEG_BITRATES_V2L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] MPEG_BITRATES_V1L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] MPEG_BITRATES_V1L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] MPEG_BITRATES_V2L2L3 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public NetworkUtils() {}

    /**
     * The int and AdOptions arguments are ignored.
     */
    public NetworkUtils(int i) {}

    public NetworkUtils(AdOptions options) {}

    /**
     * Non-empty input yields a fixed-size list backed by the array, so set works but add and
     * remove throw; empty input yields the shared EmptyList.
     */
    public static final List listOfVarargs(Object... elements) {
        List list;
        if (elements.length > 0) {
            list = Arrays.asList(elements);
            Checks.checkExpressionNotNull(list, "asList(this)");
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    /**
     * Returns the header, the delay from bytes 10 and 11 converted to nanoseconds at 48 kHz,
     * and a fixed 80 ms value, each duration as native-order bytes.
     */
    public static List frameInfoList(byte[] header) {
        // Bytes 10 and 11 form a little-endian unsigned 16-bit count, e.g. byte 10 = 0x38 and byte
        // 11 = 0x01 give 312, and 312 * 1000000000 / 48000 = 6500000 ns; the long multiplier keeps
        // the product from overflowing int.
        int i = header[11] & 255;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        arrayList.add(longToBytes(((((i << 8) | (header[10] & 255)) * 1000000000L) / 48000L)));
        arrayList.add(longToBytes(80000000L));
        return arrayList;
    }

    public static void updateAdDebugLogging(Context context) {
        boolean loggingEnabled;
        boolean developerSettingsEnabled = false;
        // Settings are read only while FeatureFlag.ENABLED is true; any exception from the read
        // leaves developer settings treated as off.
        if (((Boolean) FeatureFlag.ENABLED.getValue()).booleanValue()) {
            try {
                developerSettingsEnabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
            } catch (Exception unused) {
            }
        }
        if (developerSettingsEnabled) {
            // If the flag read under this lock is already true, no update is requested.
            synchronized (f90.b) {
                loggingEnabled = f90.d;
            }
            if (loggingEnabled) {
                return;
            }
            // The task from update() is passed to AdDebugLogHelper.attach with a label and is not
            // awaited here.
            UpdateTask updateTask = new AdDebugUpdater(context).update();
            AdLogger.debug("Updating ad debug logging enablement.");
            AdDebugLogHelper.attach(updateTask, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /** Returns an empty loader unless the flags enable app open ads and, when required, the current config does too. */
    public static AppOpenAdLoader createAppOpenAd(Context context, AdRequest adRequest, AdLoaderFactory adLoaderFactory) {
        AdConfig adConfig;
        // The config comes from the provider's getter, or, when USE_CONFIG_GETTER is false,
        // straight from its config field under the provider's lock.
        if (((Boolean) ConfigHolder.INSTANCE.flagStore.get(AdKeys.USE_CONFIG_GETTER)).booleanValue()) {
            adConfig = ((AdSettingsProvider) AdsGlobals.INSTANCE.settingsProvider.get()).getConfig();
        } else {
            AdSettingsProvider settingsProvider = (AdSettingsProvider) AdsGlobals.INSTANCE.settingsProvider.get();
            synchronized (settingsProvider.lock) {
                adConfig = settingsProvider.config;
            }
        }
        // E.g. APP_OPEN_THRESHOLD 0 always yields EmptyAd, and threshold 3 with
        // REQUIRE_ENABLED_CONFIG on and a null config also does.
        boolean skip = true;
        boolean configEnabled = adConfig != null && adConfig.enabled;
        if (((Integer) ConfigHolder.INSTANCE.flagStore.get(AdKeys.APP_OPEN_THRESHOLD)).intValue() > 0 && (!((Boolean) ConfigHolder.INSTANCE.flagStore.get(AdKeys.REQUIRE_ENABLED_CONFIG)).booleanValue() || configEnabled)) {
            skip = false;
        }
        if (skip) {
            return new EmptyAd();
        }
        ResultHolder resultHolder = new ResultHolder();
        // The result holder is wrapped in a callback for the factory; the response is later cast
        // to AdResponse to read its settings, so the factory must return one.
        AdLoadResult loadResult = adLoaderFactory.create(AdFormat.AppOpen, context, adRequest, new CallbackWrapper(resultHolder, 7));
        return new AppOpenAdWrapper(new AdListenerProxy(new EmptyAd()), new AdLoaderImpl(loadResult.response, MainExecutor.INSTANCE), loadResult.info, ((AdResponse) loadResult.response).details.settings, MainExecutor.INSTANCE);
    }

    @Override
    public void closeSession(Object obj) {
        // The argument must be a ScriptSessionImpl; each handler is unregistered from the bridge
        // under its key before the list is cleared, so a second close only logs the start message.
        ScriptSessionImpl scriptSessionImpl = (ScriptSessionImpl) obj;
        AdLog.info("Ending javascript session.");
        for (AbstractMap.SimpleEntry entry : scriptSessionImpl.handlers) {
            AdLog.info("Unregistering eventhandler: ".concat(String.valueOf(((JsHandler) entry.getValue()).toString())));
            scriptSessionImpl.bridge.unregisterHandler((String) entry.getKey(), (JsHandler) entry.getValue());
        }
        scriptSessionImpl.handlers.clear();
    }

    @Override
    public Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider the JCA picks the first installed provider supporting the
        // algorithm; either call throws NoSuchAlgorithmException if none does.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Iterator iterateMatches(TokenSource tokenSource, CharSequence charSequence) {
        return new PatternIterator(tokenSource, charSequence);
    }

    @Override
    public int isOmxGoogleCodec(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        // Returns 1 for codec names with this prefix and 0 otherwise, as an int rather than a
        // boolean.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    public void logEvent(String message, int code) {
        ErrorReporter.report(ErrorReporter.DEFAULT, message, code);
    }

    /**
     * The message is cast to String, so callers must pass a String or null.
     */
    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException((String) obj);
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException((String) obj);
        }
    }

    public static final Set singletonExecutorSet(Object obj, Executor executor) {
        // Returns a one-element set wrapping obj and executor only while ExperimentFlag.ENABLED is
        // true, otherwise an immutable empty set.
        return ((Boolean) ExperimentFlag.ENABLED.getValue()).booleanValue() ? Collections.singleton(new ExecutorListener(obj, executor)) : Collections.emptySet();
    }

    public static boolean isValidFrameHeader(int i) {
        // -2097152 is 0xFFE00000, so this passes only when the top 11 bits are all 1, e.g.
        // 0xFFFB9064 passes while 0x7FFB9064 fails.
        return (i & (-2097152)) == -2097152;
    }

    public static Boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, which is reported as
        // false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    public static void requireArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static Object requireNonNullValue(Object obj) {
        Objects.requireNonNull(obj, "Argument must not be null");
        return obj;
    }

    public static final UnreachableType throwNothing() {
        // If the check does not throw, throw null raises a NullPointerException, so this method
        // never returns normally.
        Checks.checkParameterNotNull(null, "<this>");
        throw null;
    }

    public static final List singletonListOf(Object obj) {
        List list = Collections.singletonList(obj);
        Checks.checkExpressionNotNull(list, "singletonList(element)");
        return list;
    }

    /**
     * Empty lists become the shared EmptyList and one-element lists an immutable singleton copy;
     * larger lists are returned as the same instance.
     */
    public static final List listOrEmptyForSingle(List list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                list = singletonListOf(list.get(0));
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    public static AdRenderer createAdRenderer(Context context, int i) {
        BooleanFlag flag;
        // Unsupported devices get a NoOpAd before the type is looked at.
        if (!DeviceCheck.isSupported()) {
            return new NoOpAd();
        }
        // The type is offset by 2, e.g. type 7 (case 5) selects SINGLE_TYPE_FLAG and type 4 (case
        // 2) FIRST_GROUP_FLAG; types with no case get no flag and end up as a NoOpAd.
        switch (i - 2) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
                flag = AdFlags.FIRST_GROUP_FLAG;
                break;
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                flag = AdFlags.SECOND_GROUP_FLAG;
                break;
            case 5:
                flag = AdFlags.SINGLE_TYPE_FLAG;
                break;
            case 20:
            case 21:
                flag = AdFlags.THIRD_GROUP_FLAG;
                break;
            default:
                flag = null;
                break;
        }
        // A RenderedAd is built only when a flag was selected and its current value is true.
        return (flag != null && ((Boolean) flag.getValue()).booleanValue()) ? new RenderedAd(context, i) : new NoOpAd();
    }

    public static AdStream concatStreams(AdStream adStream, AdStream adStream2) {
        // The first stream must be non-null, and it comes before adStream2 in the chain's list.
        Objects.requireNonNull(adStream);
        return new ChainedAdStream(Arrays.asList(adStream, adStream2));
    }

    public static void checkIndex(int i, int i2) {
        // Valid indices run from 0 inclusive to i2 exclusive, so an i2 of 0 or less rejects every
        // index.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException();
        }
    }

    /** Returns the size in bytes of the MPEG audio frame with the given header, or -1 if the header is invalid. */
    public static int getMpegFrameSize(int header) {
        if (!isValidFrameHeader(header)) {
            return -1;
        }
        // Version field 1 is rejected; 3, 2 and 0 select the full, half and quarter sample rates
        // below.
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        // Layer field 0 is rejected; field 3 uses the 4-byte slot formula, fields 2 and 1 the byte
        // formulas further down.
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 0xf;
        // Rejecting indices 0 and 15 keeps bitrateIndex - 1 within the 14-entry tables.
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = header >>> 10 & 3;
            if (sampleRateIndex == 3) {
                return -1;
            }
            int sampleRate = MPEG_SAMPLE_RATES[sampleRateIndex];
            if (version == 2) {
                sampleRate /= 2;
            } else if (version == 0) {
                sampleRate /= 4;
            }
            int padding = header >>> 9 & 1;
            // E.g. version 3, bitrate index 9 from MPEG_BITRATES_V1L1 gives 288000; at 44100 Hz
            // without padding, 288000 * 12 / 44100 = 78, times 4 = 312 bytes.
            if (layer == 3) {
                return ((version == 3 ? MPEG_BITRATES_V1L1[bitrateIndex - 1] : MPEG_BITRATES_V2L1[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
            }
            int bitrate;
            if (version == 3) {
                if (layer == 2) {
                    bitrate = MPEG_BITRATES_V1L2[bitrateIndex - 1];
                } else {
                    bitrate = MPEG_BITRATES_V1L3[bitrateIndex - 1];
                }
            } else {
                bitrate = MPEG_BITRATES_V2L2L3[bitrateIndex - 1];
            }
            // E.g. header 0xFFFB9064 has version 3, layer 1, bitrate index 9, sample-rate index 0
            // and padding 0, so MPEG_BITRATES_V1L3[8] = 128000 and 128000 * 144 / 44100 = 417
            // bytes.
            int coefficient = 144;
            if (version == 3) {
                return bitrate * 144 / sampleRate + padding;
            }
            // For versions 2 and 0, layer field 1 uses 72 and layer field 2 keeps 144, e.g.
            // version 2, layer 1, 64000 bps at 22050 Hz gives 72 * 64000 / 22050 = 208 bytes plus
            // padding.
            return (layer == 1 ? 72 : coefficient) * bitrate / sampleRate + padding;
        }
        return -1;
    }

    public static Object requireProvided(Object obj) {
        Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public static String requireNonEmpty(String str) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so both throw.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    public static AdRenderer createRendererWithParams(Context context, int i, int i2, AdRequestParams adRequestParams) {
        AdRenderer renderer = createAdRenderer(context, i);
        // Anything other than a RenderedAd, such as the NoOpAd fallback, is returned without
        // start, mode or extra data.
        if (!(renderer instanceof RenderedAd)) {
            return renderer;
        }
        // start runs before setMode, and extra data is applied last and only when
        // AdParamUtils.isUsable accepts it.
        renderer.start();
        renderer.setMode(i2);
        if (AdParamUtils.isUsable(adRequestParams.extraData)) {
            renderer.setExtraData(adRequestParams.extraData);
        }
        return renderer;
    }

    public static void requireNonNullMsg(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    /** Returns the number of samples in the MPEG audio frame with the given header, or -1 if the header is invalid. */
    public static int getMpegSamplesPerFrame(int header) {
        if (!isValidFrameHeader(header)) {
            return -1;
        }
        int version = header >>> 19 & 3;
        if (version == 1) {
            return -1;
        }
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = header >>> 12 & 0xf;
        // Runs the same validity checks as getMpegFrameSize, with the sample-rate index tested
        // inline.
        if (bitrateIndex != 0 && bitrateIndex != 15 && (header >>> 10 & 3) != 3) {
            // Layer field 1 gives 1152 for version 3 and 576 otherwise, layer 2 gives 1152 and
            // layer 3 gives 384, e.g. 0xFFFB9064 yields 1152.
            int samples = 1152;
            if (layer != 1) {
                if (layer != 2) {
                    samples = 384;
                }
            } else if (version != 3) {
                samples = 576;
            }
            return samples;
        }
        return -1;
    }

    public static void requireSet(Object obj, Class cls) {
        if (obj == null) {
            // String.valueOf turns a null canonical name, as for anonymous classes, into the text
            // "null".
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    public static void checkArgumentOnly(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static byte[] longToBytes(long j) {
        // Uses the device's native byte order, so the 8 bytes come out reversed on little-endian
        // platforms compared with big-endian ones.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j).array();
    }

}
