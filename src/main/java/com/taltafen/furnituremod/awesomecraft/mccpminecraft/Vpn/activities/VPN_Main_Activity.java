/*
 * Concrete VPN screen built on the k0_2 SDK and the v3_2 session client. onStart adds this
 * activity to the SDK's d and b sets under their locks and queries the current state; onStop
 * removes it from both. connect first asks for permission, then builds a SessionConfig with a
 * random entry of AdManager.countryCode, three carriers and one bypass pattern. Failures from
 * connect, disconnect and initServices go through showError, which maps exception types to toast
 * text, and the callbacks I, V and a each trigger refreshState.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.f_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.sdk.z_2;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.BackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import bolts.TaskCompletionSource;

import j4.g_2;

import l4.i_2;
import l4.n_2;
import l4.o_2;

import app.connstate.m_2;

import app.session.c5_2;
import app.session.f2_2;
import app.session.v3_2;
import app.session.y3_2;

import u4.l_2;
import u4.q_2;

import app.vpn.g1_2;

import ads.AdManager;

import launcher.ConnectivityUtils;

public class VPN_Main_Activity extends VPN_Activity implements j4.d_2, g_2 {

    /**
     * True for 2 s after the first back press; a second press within that window calls
     * finishAffinity.
     */
    public boolean exitPending = false;

    /**
     * Rebuilt on each successful permission check in connect by splitting AdManager.countryCode on
     * commas, e.g. "x,y,z" gives three entries.
     */
    public ArrayList<String> serverList;

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Register for VPN state and traffic updates, then deliver the current state
        k0_2 sdk = k0_2.c();
        // Each set is changed while holding that set's own monitor, and onStop takes the same
        // locks when removing.
        synchronized (sdk.d) {
            sdk.d.add(this);
        }
        z_2 remote = sdk.f;
        TaskCompletionSource<g1_2> stateSource = new TaskCompletionSource<>();
        q_2 service = remote.a;
        // The state result is passed into stateSource, whose task then hands it to an f2_2 bound
        // to this activity, run on k0_2.k.
        service.a().continueWith(l_2.a, service.o, null).continueWith(w4.b_2.a(stateSource), service.n);
        stateSource.getTask().continueWith(new f2_2(this, 1), k0_2.k);
        k0_2 trafficSdk = k0_2.c();
        synchronized (trafficSdk.b) {
            trafficSdk.b.add(this);
        }
        // Also asks v3_2.c for the state through a y3_2 bound to this activity.
        v3_2.c(new y3_2(this));
    }

    @Override
    public final void onStop() {
        super.onStop();

        k0_2 sdk = k0_2.c();
        synchronized (sdk.b) {
            // Undoes both registrations made in onStart, each under the same lock used there.
            sdk.b.remove(this);
        }
        k0_2 stateSdk = k0_2.c();
        synchronized (stateSdk.d) {
            stateSdk.d.remove(this);
        }
    }

    @Override
    public final void disconnect() {


        // On complete polling stops; on an n_2 the state is refreshed and the error shown.
        j4.b_2 disconnect = new j4.b_2() {
            @Override
            public void complete() {
                stopStatusPolling();
            }

            @Override
            public void a(n_2 error) {
                refreshState();
                showError(error);
            }
        };
        ((f_2) v3_2.a().a()).b(disconnect);
    }

    @Override
    public final void checkConnected(j4.a_2<Boolean> callback) {
        // The wrapped callback gets true only for g1_2.CONNECTED and false on any n_2.
        v3_2.c(new ConnectedStateListener(callback));
    }

    @Override
    public final void requestPermission(j4.a_2<Boolean> callback) {
        v3_2.a().b().d(callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void initServices() {
        // A default j3.a_2 request is passed with a callback that refreshes the state either way
        // and also shows the error on failure.
        j3.a_2 initRequest = new j3.a_2();

        v3_2.a().b().e(initRequest, new j4.a_2<o3.d_2>() {
            @Override
            public void a(n_2 error) {
                refreshState();
                showError(error);
            }

            @Override
            public void b(o3.d_2 data) {
                refreshState();
            }
        });
    }


    public final void showError(Throwable exception) {
        String errorCase;
        // The partner API's errors are VPN errors too, so they are told apart first.
        if (exception instanceof PartnerApiException) {
            PartnerApiException partnerException = (PartnerApiException) exception;
            switch (partnerException.getContent()) {
                case "TRAFFIC_EXCEED":
                    errorCase = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    errorCase = "User unauthorized";
                    break;
                default:
                    errorCase = "Other error. Check PartnerApiException constants";
            }
        } else if (exception instanceof i_2) {
            errorCase = "Check internet connection";
        } else if (exception instanceof n_2) {
            // The checks run in order, so the first matching type picks the text.
            if (exception instanceof l4.q_2) {
                errorCase = "User revoked vpn permissions";
            } else if (exception instanceof o_2) {
                errorCase = "User canceled to grant vpn permissions";
            } else if (exception instanceof m_2) {
                // Field n holds a numeric code: 181 and 191 get their own text, and any other
                // value, e.g. 200, falls to the generic transport message.
                switch (((m_2) exception).n) {
                    case 181:
                        errorCase = "Connection with vpn server was lost";
                        break;
                    case 191:
                        errorCase = "Client traffic exceeded";
                        break;
                    default:
                        errorCase = "Error in VPN transport";
                }
            } else {
                // An n_2 of none of the listed subtypes shows no toast.
                return;
            }
        } else {
            // Any other throwable, and null since instanceof fails for it, returns without a
            // toast.
            return;
        }
        showToast(errorCase);
    }

    @Override
    public final void I(long bytesRx, long bytesTx) {
        // The received and sent byte counts are ignored; only a fresh state query follows.
        refreshState();
    }

    @Override
    public final void V(g1_2 connectionState) {
        // The new g1_2 is not used directly; refreshState queries the state again.
        refreshState();
    }

    /**
     * Empty, so the second step of statusPoller does nothing in this class.
     */
    @Override
    public final void refreshStatus() {
    }

    @Override
    public final void a(n_2 error) {
        refreshState();
        showError(error);
    }

    @Override
    public final void connect() {
        // Only a true result builds and starts a session; false and an n_2 do nothing.
        requestPermission(new j4.a_2<Boolean>() {
            @Override
            public void a(n_2 error) {
            }

            @Override
            public void b(Boolean data) {
                if (data) {
                    ArrayList<String> carrierList = new ArrayList<>();

                    serverList = new ArrayList<String>(
                            Arrays.asList(AdManager.countryCode.split(",")));

                    Random rnd = new Random();
                    // nextInt(size) returns 0 to size-1; with countryCode "x,y,z" the size is 3
                    // and the index is 0, 1 or 2.
                    int index = rnd.nextInt(serverList.size());
                    // The shared list stays whole, so every connect picks afresh.
                    String randomElement = serverList.get(index);

                    carrierList.add("hydra");
                    carrierList.add("openvpn_tcp");
                    carrierList.add("openvpn_udp");

                    List<String> bypassList = new LinkedList<>();
                    // A single wildcard pattern, handed to the bypass rule built below.
                    bypassList.add("*unomer.com");


                    c5_2 client = v3_2.a().a();

                    SessionConfig.b_2 builder = new SessionConfig.b_2();
                    builder.d = "m_ui";
                    // Clearing first makes these three carriers, in this order, the whole carrier
                    // list.
                    builder.o.clear();
                    builder.o.addAll(carrierList);
                    builder.b(randomElement);
                    builder.i = "hydra";
                    a4.a_2.c_2 ruleFactory = a4.a_2.c_2.a();
                    a4.a_2.d_2 bypassRule = new a4.a_2.d_2(ruleFactory.a, bypassList);
                    builder.b.add(bypassRule);
                    SessionConfig config = builder.a();

                    ((f_2) client).a(config,
                            new j4.b_2() {
                                @Override
                                public void complete() {
                                    // On success the poll restarts from scratch, with no second
                                    // poll left pending, before ConnectivityUtils.startWithConsent
                                    // is opened.
                                    stopStatusPolling();
                                    handler.post(statusPoller);
                                    ConnectivityUtils.startWithConsent(VPN_Main_Activity.this);
                                }

                                @Override
                                public void a(n_2 error) {
                                    refreshState();
                                    showError(error);
                                }
                            });


                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // backScreenMode 1 sends the user to BackActivity and closes this screen; any other value
        // uses the press-twice exit.
        if (AdManager.backScreenMode == 1) {
            Intent intent = new Intent(VPN_Main_Activity.this, BackActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            if (exitPending) {
                this.finishAffinity();
                return;
            } else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the first press, so a press later than 2 s starts the
                        // countdown over.
                        exitPending = false;
                    }
                }, 2000);
            }
        }
    }
}
