/*
 * One Object field serves several roles, and each method casts it to the type it needs, so the
 * constructor used must match the methods called later. The int-size and default paths build an
 * ArrayList that add2, addAll2, size3 and toArray2 work on. Type 8 holds a game manager made by
 * reflection, which isForegroundGame2 queries. The Object constructor wraps a caller value: an
 * AboutGalaxyBudsActivity for refresh, or a LogTracker for onForegroundChanged. onFirmwareCheck
 * ignores the field; it makes sure push is registered, handles an expired download window, then
 * sends a firmware request chosen from the stored status and asks for device info.
 */
package app.landelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.accessory.obsato.module.aboutgalaxybuds.AboutGalaxyBudsActivity;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import jobs.JobEnqueuer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import app.galteto.message.FotaRequestDispatcher;

import app.support.SupportUtils;

import app.core.TypedHolder;

import fota.registration.TriggerSource;


import fota.FotaDeviceState;

import app.obsato.handlers.Refreshable;

import fota.FotaCallback;

import app.fota.expiration.DlExpirationAlarm;

import app.tracker.TrackerConfig;

import app.midetix.DeviceInfoResumeCallback;

import app.resources2.ViewIds;

import app.util2.AppUtils;

import piano.core.Connection;

import events.EventRecorder;

import buffer.EventQueue;

import logging.AppLog;

import logging.LogEvent;

import log.FotaLog;

import debug.DebugLog;

import xui.XuiEventSender;

import events.XuiEventType;

import update.UpdateRequestType;

import timeutil.TimeFormatter;

import fotajob.FotaJobConfig;

import reflect.Reflector;

import tracking.ForegroundListener;

import tracking.LogTracker;

public final class FotaStartupTask implements Refreshable, FotaCallback, ForegroundListener {
    /**
     * Set once in a constructor; a method called on the wrong kind of target fails with
     * ClassCastException, or NullPointerException when it is null.
     */
    public final Object target;



    public FotaStartupTask( int size ) {
        this.target = new ArrayList( size );
    }

    public FotaStartupTask( Object target ) {
        this.target = target;
    }

    /**
     * The extra argument is not read; only type 8 differs from the default empty list.
     */
    public FotaStartupTask( int type, int extra ) {
        switch ( type ) {
            case 8:
                // wraps the platform game manager, looked up by reflection; stays null if unavailable
                Object gameManager = null;
                try {
                    gameManager = Reflector.forClass( "com.samsung.android.game.SemGameManager" ).newInstance();
                }
                catch ( Error | Exception exception ) {
                    exception.printStackTrace();
                }

                // Null when the class is missing or construction throws, in which case
                // isForegroundGame2 returns null.
                this.target = gameManager;
                return;
            default:
                this.target = new ArrayList();
        }
    }


    public final void add2( Object element ) {
        ( (ArrayList)this.target ).add( element );
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator, and does nothing for
     * null. Collection is tested before Iterable so that collections go through the bulk addAll
     * path. For example, a String[] of 3 added to a list of size 2 first raises capacity to 5,
     * then appends the three items in order.
     */
    public final void addAll2( Object collection ) {
        if ( collection == null ) {
            return;
        }

        if ( collection instanceof Object[] ) {
            Object[] elements = (Object[])collection;
            // An empty array changes nothing, so both the capacity call and the copy are skipped.
            if ( elements.length > 0 ) {
                ( (ArrayList)this.target ).ensureCapacity( ( (ArrayList)this.target ).size() + elements.length );
                Collections.addAll( (ArrayList)this.target, elements );
            }

        }
        else if ( collection instanceof Collection ) {
            ( (ArrayList)this.target ).addAll( (Collection)collection );
        }
        else if ( collection instanceof Iterable ) {
            for ( Object element : ( (Iterable)collection ) ) {
                ( (ArrayList)this.target ).add( element );
            }
        }
        else {
            // Any other object, including a primitive array such as int[], which is not an
            // Object[], is rejected here.
            if ( !( collection instanceof Iterator ) ) {
                throw new UnsupportedOperationException( "Don\'t know how to spread " + collection.getClass() );
            }

            Iterator iterator = (Iterator)collection;
            while ( iterator.hasNext() ) {
                ( (ArrayList)this.target ).add( iterator.next() );
            }
        }
    }

    public final Boolean isForegroundGame2() {
        Boolean result = null;
        Object gameManager = this.target;
        if ( gameManager != null ) {
            Object[] args = new Object[0];
            // Calls the no-argument method by reflection and casts the result to Boolean; the
            // result stays null when no manager was created.
            result = (Boolean)Reflector.invoke( gameManager, gameManager.getClass(), "isForegroundGame", args );
        }

        AppLog.log( "Piano_SemGameManager", "isForegroundGame() : " + result );
        return result;
    }

    @Override  // app.obsato.handlers.Refreshable
    public final void refresh() {
        Object activity = this.target;
        ( (AboutGalaxyBudsActivity)activity ).findViewById( ViewIds.progress_app_update ).setVisibility( 4 );
        ( (AboutGalaxyBudsActivity)activity ).refreshUpdateState();
    }

    @Override  // fota.FotaCallback
    public final void onFirmwareCheck() {
        FotaLog.debug( "Device is registered, so start everything" );
        // If push is not yet registered, a registration job is enqueued with the PUSH trigger; 32
        // is Intent.FLAG_INCLUDE_STOPPED_PACKAGES.
        if ( !FotaDeviceState.isPushRegistered() ) {
            FotaLog.debug( "push is not registered - try to register push" );
            TriggerSource registerType = TriggerSource.PUSH;
            Intent intent = new Intent( com.samsung.accessory.obsato.Application.instance, FotaRegisterJobIntentService.class );
            intent.addFlags( 32 );
            intent.putExtra( "registerType", registerType );
            JobEnqueuer.enqueue( com.samsung.accessory.obsato.Application.instance, FotaRegisterJobIntentService.class, FotaJobConfig.INSTANCE.registerJobId, intent );
        }
        else {
            FotaLog.debug( "push is already registered" );
        }

        // The download window is checked only when the FUMO status is 200 and an expiration date
        // string is stored.
        boolean hasDlExpiration = SupportUtils.getFumoStatus() == 200 ? !TextUtils.isEmpty( SupportUtils.getDlExpDt() ) : false;
        if ( hasDlExpiration ) {
            long now = System.currentTimeMillis();
            FotaLog.debug( "Current: " + TimeFormatter.format( now ) );
            boolean expired = false;
            try {
                long expiration = AppUtils.getDeltaExpirationMillis();
                // A stored expiration of 0 or less counts as unset. For example, expiration 1000
                // with now 2000 is expired, while 3000 is not. A parse error leaves expired false,
                // so an alarm is scheduled just as if the window were still open.
                if ( expiration > 0L && expiration <= now ) {
                    expired = true;
                }

                FotaLog.debug( "passed DL expiration time: " + expired );
            }
            catch ( ParseException e ) {
                FotaLog.warn( "not passed because DL expiration time is not available" );
            }

            if ( expired ) {
                // compareAndSet makes the expiry actions run at most once while the flag stays
                // set: result code 510, status 0xF1, a DM connect event, and reporting to the
                // server. Both this branch and a repeat call return early, skipping dispatch and
                // the device-info request.
                if ( DlExpirationAlarm.dlExpirationSet.compareAndSet( false, true ) ) {
                    FotaLog.debug( "" );
                    SupportUtils.setResultCode( "510" );
                    SupportUtils.setFumoStatus( 0xF1 );
                    XuiEventSender.sendUiEvent( XuiEventType.XEVENT_DM_CONNECT, null );
                    AppUtils.setReportingToServer( true );
                }

                return;
            }

            // The window is still open, so an alarm is scheduled for its end and startup goes on.
            DlExpirationAlarm.setDlExpirationAlarm();
        }

        FotaLog.debug( "" );
        FotaDeviceState.prepare( com.samsung.accessory.obsato.Application.instance );
        int status = SupportUtils.getFumoStatus();
        // Both an in-progress status from isInProgress and status 60 dispatch
        // CHECK_CURRENT_STATUS; otherwise polling starts only after the polling time has passed.
        if ( !FotaDeviceState.isInProgress( status ) ) {
            DebugLog.logValue( "fumo status: ", status );
            boolean inProgress = status == 60;
            if ( inProgress ) {
                FotaLog.debug( "it is in progress, continue FOTA if previous status is existed" );
                FotaRequestDispatcher.dispatch( UpdateRequestType.CHECK_CURRENT_STATUS );
            }
            else if ( FotaDeviceState.isPollingTimePassed() ) {
                FotaLog.debug( "passed polling time and it is not in progress, start polling" );
                FotaRequestDispatcher.dispatch( UpdateRequestType.INITIALIZE_POLLING );
            }
            else {
                FotaLog.debug( "not passed polling time and it is not in progress, do nothing" );
            }
        }
        else {
            FotaLog.debug( "it is in progress, continue FOTA if previous status is existed" );
            FotaRequestDispatcher.dispatch( UpdateRequestType.CHECK_CURRENT_STATUS );
        }

        // Reached on every path except an expired download window, so device info is requested
        // after each normal startup check.
        Connection.instance.client.request( new DeviceInfoResumeCallback() );
    }

    @Override  // fota.FotaCallback
    public final void onFirmwareReady() {
        FotaLog.warn( "Device is not ready yet" );
    }

    @Override  // tracking.ForegroundListener
    public final void onForegroundChanged( Object value ) {
        // Only a change to true has any effect, and the value must be a Boolean.
        if ( ( (Boolean)value ).booleanValue() ) {
            LogTracker tracker = (LogTracker)this.target;
            TrackerConfig trackerConfig = tracker.config;
            Context context = tracker.context;
            EventRecorder recorder = EventRecorder.getInstance( context, trackerConfig );
            TypedHolder holder = new TypedHolder( context, 0x1A );
            // The recorder is enabled and given the new sink before the backlog is flushed, so
            // events queued while no sink existed are written in queue order.
            recorder.enabled = true;
            recorder.sink = holder;
            if ( !( (LinkedBlockingQueue)( (EventQueue)recorder.pending ).queue ).isEmpty() ) {
                for ( LogEvent event : ( (LinkedBlockingQueue<LogEvent>)( (EventQueue)recorder.pending ).queue ) ) {
                    ( (TypedHolder)recorder.sink ).insertLog( event );
                }

                ( (LinkedBlockingQueue)( (EventQueue)recorder.pending ).queue ).clear();
            }
        }
    }

    public final int size3() {
        return ( (ArrayList)this.target ).size();
    }

    /**
     * Follows ArrayList.toArray(T[]): the given array is filled if it is large enough, otherwise a
     * new array of its runtime type is returned.
     */
    public final Object[] toArray2( Object[] array ) {
        return ( (ArrayList)this.target ).toArray( array );
    }
}
