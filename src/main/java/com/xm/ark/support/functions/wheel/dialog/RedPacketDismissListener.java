/*
 * Dismisses its owning RedPacketDialog whenever the dialog it is registered on is dismissed, so
 * both close together and the owner's timer stops.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.DialogInterface;

public final class RedPacketDismissListener
   implements DialogInterface.OnDismissListener {
  public final RedPacketDialog owner;

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.owner.dismiss();
  }

  public RedPacketDismissListener(RedPacketDialog owner) {
    this.owner = owner;
  }
}
