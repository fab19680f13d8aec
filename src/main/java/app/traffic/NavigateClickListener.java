/*
 * Click handler for a TrafficDialogFragment with two behaviours chosen by its mode. Mode 0 opens a
 * map directions view from the item at the fragment's position to the following item, with a
 * travel mode taken from the fragment's traffic type. Any other mode sets the traffic type to 1
 * and restyles. The whole switch sits in one try block, so any throwable leaves onClick unchanged.
 */
package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final TrafficDialogFragment fragment;
    public final int mode;

    public NavigateClickListener(TrafficDialogFragment fragment, int i) {

        this.mode = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        try {
            switch (this.mode) {

                case 0: {
                    TrafficDialogFragment owner = this.fragment;
                    int index = TrafficDialogFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // With no adapter the click does nothing and no address is read.
                    if (owner.trafficAdapter != null) {
                        String startAddress = URLEncoder.encode(owner.getViewModel().getValvoVelInfos().get(owner.position).address, "utf-8");
                        // The next item at position + 1 must exist, otherwise the list lookup
                        // throws IndexOutOfBoundsException.
                        String endAddress = URLEncoder.encode(owner.getViewModel().getValvoVelInfos().get(owner.position + 1).address, "utf-8");
                        String travelModeName;
                        // Type 1 maps to driving, 2 to walking, and every other type, including 4
                        // and 5, to transit.
                        switch (owner.trafficType) {

                            case 1:
                                travelModeName = "driving";
                                break;
                            case 2:
                                travelModeName = "walking";
                                break;

                            default:
                                travelModeName = "transit";
                                break;
                        }


                        Intrinsics.checkNotNullExpressionValue(startAddress, "startAddress");

                        // Addresses are URL-encoded first, so a start address "A B" becomes "A+B"
                        // and the link reads origin=A+B&destination=... before %f is replaced by
                        // the travel mode.
                        String originUrl = "https://www.google.com/maps/dir/?api=1&origin=%@&destination=%i&travelmode=%f".replace("%@", startAddress);
                        Intrinsics.checkNotNullExpressionValue(endAddress, "endAddress");

                        String mapUrl = originUrl.replace("%i", endAddress).replace("%f", travelModeName);
                        // The VIEW intent is started from the host activity, so whichever app
                        // handles the https link shows the route.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mapUrl));
                        owner.requireActivity().startActivity(intent);
                    }

                    break;
                }

                default: {
                    TrafficDialogFragment owner = this.fragment;
                    int index = TrafficDialogFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.trafficType = 1;
                    owner.applyTypeStyle(1);
                    break;
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions (such as from URLEncoder.encode) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
