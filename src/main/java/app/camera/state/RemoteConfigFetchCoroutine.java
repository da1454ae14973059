/*
 * Coroutine body that starts loading calibration, fetching remote config first when no curves
 * group is known yet. invoke builds a fresh instance through create and runs invokeSuspend at
 * once. The body has no suspension point, so one call runs it to the end. When the fetch
 * completes, or when it is throttled, control passes to CalibrationCallback kind 0, which reads
 * the curves group again.
 */
package app.camera.state;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.ThrottledException;

import kotlin.Unit;

import settings.ConfigSettings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import calibrationdata.RemoteConfig;
import calibrationdata.RemoteConfigListener;

import platform.AppContainer;

import tasks.SettingsTask;

import executors.TaskRunner;

import app.logging.ErrorReporter;

public final class RemoteConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Ignores the value argument and returns a new instance of arity 2 bound to the given
        // continuation.
        return new RemoteConfigFetchCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RemoteConfigFetchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        final CalibrationManager manager = CalibrationManager.INSTANCE;

        // With an empty curves group, remote config is fetched and activated first. The kind-0
        // callback then loads calibration or posts the empty event. Otherwise calibration is
        // loaded at once.
        String curvesGroup = RemoteConfig.curvesGroup();
        if (Intrinsics.areEqual(curvesGroup, "")) {
            // Kind 0 with the manager as receiver; whatever Boolean the fetch delivers, kind 0
            // ignores it and acts on the curves group alone.
            CalibrationCallback callback = new CalibrationCallback(0, manager);
            AppContainer app = RemoteConfig.app;
            Intrinsics.checkNotNullParameter(app, "app");
            RemoteConfigClient config = ((RemoteConfigComponent) app.getComponent(RemoteConfigComponent.class)).get();
            Intrinsics.checkNotNullExpressionValue(config, "getInstance(app)");

            ConfigSettings cfg = new ConfigSettings();
            // Sets a fetch timeout of 3 seconds and a minimum fetch interval of 86400 seconds, one
            // day.
            cfg.fetchTimeoutSeconds = 3L;
            cfg.minimumFetchIntervalSeconds = 86400L;
            SettingsTask cfgTask = new SettingsTask(config, 5, cfg);
            TaskRunner.submit(config.executor, cfgTask);
            try {
                // Lets the catch below compile when the call declares no checked exception
                if (false) {
                    throw (ThrottledException) null;
                }
                config.fetchAndActivate().addCompleteListener(new RemoteConfigListener(callback));
            } catch (ThrottledException throttle) {
                ErrorReporter.log("REMOTE CONFIG throttled! We must fix this!", throttle);
                // A throttled fetch still continues the flow: false reaches the kind-0 handler,
                // which loads calibration or posts event 21 with no payload.
                callback.invoke(Boolean.FALSE);
            }

        } else {

            CalibrationManager.loadCalibration(curvesGroup);
        }

        return Unit.INSTANCE;
    }

    public RemoteConfigFetchCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
