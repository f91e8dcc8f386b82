/*
 * Application subclass that keeps a static reference to itself and builds the in-app billing
 * checkout for the single product jaktor_unlock.
 */
package com.weltezo.ceknopol;

import java.util.Arrays;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Products;

public class ApplicationMain extends NopolApplication {

  private static final Products inAppConfig =
          Products.create()
              .add("inapp", Arrays.asList(new String[]{"jaktor_unlock"}));

  private static ApplicationMain instance2;

  private final Checkout billingProcessor;

  final Billing billingHelper = new Billing(this, new AppConfigProvider(this));

  /**
   * Returns the instance stored by the constructor; null before the application object exists.
   */
  public static ApplicationMain registerGcm() {
    return instance2;
  }

  public ApplicationMain() {
    this.instance2 = this;
    // Field initializers run before this body, so billingHelper already exists here.
    this.billingProcessor = Checkout.forApplication(billingHelper, inAppConfig);
  }

  public Checkout getBillingProcessor() {
    return billingProcessor;
  }
}
