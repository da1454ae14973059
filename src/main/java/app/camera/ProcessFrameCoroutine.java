/*
 * Processes one camera frame. It converts the YUV image to a Bitmap thumbnail, then, when OpenCV
 * is available and the frame number is at least 2, it meters the average colour through a circular
 * mask, derives a brightness from the selected channel and an EV error against
 * brightnessThreshold, and publishes an AeResult. In manual mode it steers evOffset toward the
 * target and pushes new ISO and exposure-time values through applySensorValues. Once exposure has
 * settled it may compute a sharpness score, and every completed run increments processedFrames and
 * sets lastTimestamp.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.params.RggbChannelVector;

import app.camera.capture.CaptureMode;
import kotlin.NoWhenBranchMatchedException;
import app.camera.params.AeResult;
import app.camera.model.AwbChannel;
import app.camera.params.CameraParams;
import app.camera.model.ExposureMode;
import app.camera.params.FrameResult;
import app.exposure.RgbValues;
import kotlin.math.MathKt;
import app.common.ExposureMath;
import analytics.AnalyticsTracker;
import maths.Logarithms;
import app.util.CameraUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.opencv.imgproc.Imgproc;

public final class ProcessFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraController owner;
    public final long timestamp;
    public final long frameDelta;
    public final YuvImage image;
    public final FrameResult frameResult;
    public ProcessFrameCoroutine(CameraController cameraController, long timestamp, long frameDelta, YuvImage yuvImage, FrameResult frameResult, Continuation completion) {
        super(2, completion);
        this.owner = cameraController;
        this.timestamp = timestamp;
        this.frameDelta = frameDelta;
        this.image = yuvImage;
        this.frameResult = frameResult;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body at once.
        ProcessFrameCoroutine coroutine = (ProcessFrameCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessFrameCoroutine(owner, timestamp, frameDelta, image, frameResult, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result; the body has no suspension points, so it runs to the
        // end in one call.
        ResultKt.throwOnFailure(result);
        CameraController owner = this.owner;
        YuvImage image = this.image;
        Intrinsics.checkNotNullParameter(image, "<this>");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int width = image.getWidth();
        int height = image.getHeight();
        // The frame is compressed to JPEG at quality 90 and decoded back, which turns the YUV data
        // into a Bitmap; if decoding returns null, the next check throws.
        image.compressToJpeg(new Rect(0, 0, width, height), 90, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(...)");
        // Without OpenCV the colour bitmap becomes the thumbnail and metering is skipped, but the
        // frame is still counted and timestamped at the end.
        if (!CaptureMode.openCvAvailable) {
            owner.thumbnail = bitmap;
        } else {
            Mat mat = new Mat();
            Utils.bitmapToMat(bitmap, mat);
            // When not capturing, only the thumbnail bitmap is reworked from grayMat. mat keeps the
            // original pixels, so metering and sharpness use the unprocessed frame.
            if (!owner.capturing) {
                Mat grayMat = new Mat();
                Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);
                // Caps every gray pixel at 178 and writes the result back into bitmap, so the
                // thumbnail is gray and never brighter than that level.
                Core.min(grayMat, new Scalar(178.0d), grayMat);
                Utils.matToBitmap(grayMat, bitmap);
                grayMat.release();
            }
            owner.thumbnail = bitmap;
            FrameResult frameResult = this.frameResult;
            // Frames numbered 0 and 1 skip metering, exposure control, sharpness and the error
            // reset below.
            if (frameResult.frameNumber >= 2L) {
                Mat currentMask = CaptureMode.circleMask;
                // The mask lives in the shared CaptureMode.circleMask and is rebuilt only when it
                // is missing or the frame size changes.
                if (!Intrinsics.areEqual(currentMask != null ? currentMask.size() : null, mat.size())) {
                    // circular mask centred on the frame, used to average only the middle of the image
                    Size size = mat.size();
                    int maskWidth = (int) size.width;
                    int maskHeight = (int) size.height;
                    Point center = new Point(maskWidth / 2.0d, maskHeight / 2.0d);
                    int halfMin = Integer.min(maskWidth, maskHeight) / 2;
                    Mat mask = Mat.zeros(size, CvType.CV_8UC1);
                    // The radius is 0.75 of half the shorter side, e.g. 640x480 gives centre (320,
                    // 240) and radius 180; drawn pixels are 1 and the rest 0.
                    Imgproc.circle(mask, center, (int) (0.75d * halfMin), new Scalar(1.0d));
                    CaptureMode.circleMask = mask;
                }
                // Averages only pixels where the mask is non-zero; bitmapToMat yields RGBA, so
                // indices 0, 1 and 2 are red, green and blue, which are scaled to 0..1 below.
                double[] channels = Core.mean(mat, CaptureMode.circleMask).val;
                double rawRed = channels[0] / 255.0f;
                double rawGreen = channels[1] / 255.0f;
                double rawBlue = channels[2] / 255.0f;
                Double[][] curve = CaptureMode.toneCurve;
                // Each level is multiplied by the value interpolate returns for that level from
                // toneCurve.
                double red = rawRed * AnalyticsTracker.interpolate(rawRed, curve);
                double green = rawGreen * AnalyticsTracker.interpolate(rawGreen, curve);
                double blue = rawBlue * AnalyticsTracker.interpolate(rawBlue, curve);
                RgbValues rgbValues = new RgbValues(red, green, blue);
                RggbChannelVector gains = frameResult.colorGains;
                AwbChannel channel = owner.brightnessChannel;
                Intrinsics.checkNotNullParameter(channel, "channel");
                int ordinal = channel.ordinal();
                // Green is the default and is used for ordinals 1 and 5; ordinal 0 picks red, 2
                // picks blue, 3 and 4 use a gain-corrected mix, and any other ordinal throws.
                double brightness = green;
                if (ordinal == 0) {
                    brightness = red;
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3 || ordinal == 4) {
                            // Channel weights are divided by the frame's colour gains; without
                            // gains both gains count as 1, so the weights are used as they are.
                            float redGain = gains != null ? gains.getRed() : 1.0f;
                            float blueGain = gains != null ? gains.getBlue() : 1.0f;
                            double redWeight = channel.redWeight / redGain;
                            double blueWeight = channel.blueWeight / blueGain;
                            if (channel.weighted) {
                                brightness = channel == AwbChannel.V ? (0.9d * green) + (0.1d * red * redWeight) : (0.29d * green) + (0.36d * red * redWeight) + (0.35d * blue * blueWeight);
                            } else {
                                // Weighted mean normalised by the weight sum, e.g. both weights 1
                                // with red 0.3, green 0.6 and blue 0.3 gives 1.2 / 3 = 0.4.
                                brightness = ((redWeight * red) + green + (blueWeight * blue)) / (redWeight + 1 + blueWeight);
                            }
                        } else if (ordinal != 5) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        brightness = blue;
                    }
                }
                // EV error is log2(brightness / brightnessThreshold) and is null in AE mode; e.g.
                // threshold 0.5 and brightness 0.25 give -1, positive values mean brighter than
                // target, and brightness 0 gives negative infinity.
                Double ev = owner.getExposureMode() == ExposureMode.AE ? null : Double.valueOf(Math.log((1 / owner.brightnessThreshold) * Math.max(brightness, 0.0d)) / Logarithms.LN2);
                AeResult aeResult = new AeResult();
                aeResult.brightness = brightness;
                aeResult.rgb = rgbValues;
                aeResult.frameResult = frameResult;
                aeResult.ev = ev;
                owner.lastFrameSample = aeResult;
                if (owner.capturing) {
                    // While capturing, the last 10 brightness values are kept, and a false second
                    // value from computeFrameStatistics resets stable and frameCounter.
                    CameraUtils.addBounded(owner.evHistory, brightness, 10);
                    if (!owner.computeFrameStatistics().getSecond()) {
                        owner.stable = false;
                        owner.frameCounter = 0;
                    }
                }
                // config receives every AeResult, whatever the mode.
                owner.config.invoke(aeResult);
                boolean settled;
                if (owner.getExposureMode() == ExposureMode.ME) {
                    Intrinsics.checkNotNull(ev);
                    // Settled means within 0.1 EV of target, e.g. 0.05 counts and -0.2 does not;
                    // this does not wait for the adjustment below.
                    settled = Math.abs(ev.doubleValue()) < 0.1d;
                    // Exposure is steered only once onActive has set running, only for frames
                    // whose request id is not older than the current repeating request, and only
                    // when the frame reports both ISO and exposure time.
                    if (owner.running) {
                        int requestId = owner.repeatingRequestId;
                        if (frameResult.requestId >= requestId) {
                            Integer iso = frameResult.iso;
                            if (iso != null) {
                                int isoValue = iso.intValue();
                                Long exposureTime = frameResult.exposureTime;
                                if (exposureTime != null) {
                                    long exposureTimeValue = exposureTime.longValue();
                                    ArrayList arrayList = owner.pendingCaptures;
                                    CameraUtils.addBounded(arrayList, brightness, 5);
                                    // Samples collect up to five; a change is made at once when
                                    // the error exceeds 0.025 EV, otherwise after five frames
                                    // using their average.
                                    if (Math.abs(ev.doubleValue()) > 0.025d || arrayList.size() >= 5) {
                                        CameraParams recommendedParams = owner.settings;
                                        Float scaleFactor = recommendedParams.aperture;
                                        Intrinsics.checkNotNull(scaleFactor);
                                        double evFromSettings = ExposureMath.computeEv(isoValue, exposureTimeValue, scaleFactor);
                                        double average = CollectionsKt.averageOfDouble(arrayList);
                                        double progress = Math.log((1 / owner.brightnessThreshold) * Math.max(average, 0.0d)) / Logarithms.LN2;
                                        // The step scales with the averaged error, with its factor
                                        // clamped to 0.25..1; e.g. threshold 0.5 and average 0.25
                                        // give progress -1, factor 1 and step
                                        // -exposureAdjustSpeed.
                                        double updateRate = Math.max(0.25d, Math.min(1.0d, Math.abs(progress) * 10)) * recommendedParams.exposureAdjustSpeed * progress;
                                        Double previousOffset = owner.evOffset;
                                        // The offset is seeded from the EV of the frame's real
                                        // ISO, exposure time and aperture whenever it is null, as
                                        // after onConfigured, or not finite.
                                        if (previousOffset == null || Double.isInfinite(previousOffset.doubleValue()) || Double.isNaN(previousOffset.doubleValue())) {
                                            owner.evOffset = Double.valueOf(evFromSettings);
                                        }
                                        Double startOffset = owner.evOffset;
                                        Intrinsics.checkNotNull(startOffset);
                                        double newOffset = startOffset + updateRate;
                                        owner.evOffset = newOffset;
                                        double lowestEv = owner.getLowestPossibleEv();
                                        double highestEv = owner.getHighestPossibleEv();
                                        // Clamped into the camera's lowest and highest possible
                                        // EV.
                                        owner.evOffset = Math.max(lowestEv, Math.min(highestEv, newOffset));
                                        Double currentOffset = owner.evOffset;
                                        Intrinsics.checkNotNull(currentOffset);
                                        double currentOffsetValue = currentOffset.doubleValue();
                                        // At or above the lowest-ISO threshold, the minimum ISO is
                                        // used with a computed exposure time; otherwise, at or
                                        // above the low-fps threshold, a fixed 30 ms exposure is
                                        // used; otherwise the maximum ISO is used.
                                        if (currentOffsetValue >= owner.getLowestIsoEvThreshold()) {
                                            Integer minIso = recommendedParams.minSensitivity;
                                            Intrinsics.checkNotNull(minIso);
                                            int minIsoValue = minIso.intValue();
                                            Double offset = owner.evOffset;
                                            Intrinsics.checkNotNull(offset);
                                            owner.applySensorValues(recommendedParams.minSensitivity, ExposureMath.computeExposureTime(minIsoValue, offset, scaleFactor));
                                        } else if (owner.evOffset.doubleValue() >= owner.getLowFpsModeEvThreshold()) {
                                            Double offset = owner.evOffset;
                                            Intrinsics.checkNotNull(offset);
                                            // fixed 30 ms exposure, the sensitivity follows from the target EV
                                            double fixedExposureIso = Math.pow(scaleFactor.floatValue(), 2.0d) * 100 / (30000000L / 1E09) / Math.pow(2.0d, offset.doubleValue());
                                            owner.applySensorValues(Double.isNaN(fixedExposureIso) ? null : Integer.valueOf(MathKt.roundToInt(fixedExposureIso)), 30000000L);
                                        } else {
                                            Integer maxIso = recommendedParams.maxSensitivity;
                                            Intrinsics.checkNotNull(maxIso);
                                            int maxIsoValue = maxIso.intValue();
                                            Double offset = owner.evOffset;
                                            Intrinsics.checkNotNull(offset);
                                            owner.applySensorValues(recommendedParams.maxSensitivity, ExposureMath.computeExposureTime(maxIsoValue, offset, scaleFactor));
                                        }
                                        // In manual mode, onFrameResult only sees frames that
                                        // triggered an update while capturing.
                                        if (owner.capturing) {
                                            owner.onFrameResult(frameResult);
                                        }
                                        // Emptied after each update, so the next average starts
                                        // fresh.
                                        arrayList.clear();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // In AE mode every metered frame counts as settled and, while capturing, goes
                    // to onFrameResult.
                    if (owner.capturing) {
                        owner.onFrameResult(frameResult);
                    }
                    settled = true;
                }
                // frameIndex counts every metered frame, settled or not.
                int nextFrameIndex = owner.frameIndex + 1;
                owner.frameIndex = nextFrameIndex;
                if (settled) {
                    owner.frameSink.onExposureSettled();
                    // Sharpness is computed only on a settled frame once frameIndex has reached
                    // displayRotation, and then frameIndex restarts at 0.
                    if (owner.frameIndex >= owner.displayRotation) {
                        // sharpness from the x and y gradient norms
                        Mat gradX = new Mat();
                        Mat gradY = new Mat();
                        Imgproc.Sobel(mat, gradX, CvType.CV_64F, 1, 0);
                        Imgproc.Sobel(mat, gradY, CvType.CV_64F, 0, 1);
                        double normX = Core.norm(gradX);
                        double normY = Core.norm(gradY);
                        gradX.release();
                        gradY.release();
                        Size frameSize = mat.size();
                        // The value is 1000 over the mean squared gradient per pixel plus 1e-6, so
                        // stronger gradients give smaller values, and a flat frame gives 1000 /
                        // 1e-6 = 1e9 instead of dividing by zero.
                        owner.sharpness = 1000 / (((normY * normY) + (normX * normX)) / (frameSize.width * frameSize.height) + 1.0E-6d);
                        owner.frameIndex = 0;
                    }
                }
                // Each metered frame clears errorCount and closeLog, which CloseCameraRunnable
                // fills on each close.
                owner.errorCount = 0;
                owner.closeLog.clear();
            }
            // The frame's native buffers are freed with each frame, not left to the garbage collector.
            mat.release();
        }
        // Runs for every frame, including those that skipped metering.
        owner.setProcessedFrames(owner.getProcessedFrames() + 1);
        owner.lastTimestamp = new Long(timestamp);
        return Unit.INSTANCE;
    }
}
