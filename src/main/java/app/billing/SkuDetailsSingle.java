package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkuDetailsSingle<T> implements r.a.a<SkuDetails> {
    public final SkuDetailsMapper this$0;

    public SkuDetailsSingle(SkuDetailsMapper skuDetailsMapper) {
        this.this$0 = skuDetailsMapper;
    }

    @Override
    public final void a(final r.a.b<? super SkuDetails> subscriber) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.this$0.sku);
        // Passes a separate copy of the one-element list into the params.
        ArrayList arrayList2 = new ArrayList(arrayList);
        d.b.a.a.b value = BillingManager.getBillingClient(this.this$0.manager);
        d.b.a.a.r_2 params = new d.b.a.a.r_2();
        params.a = "inapp";
        params.b = arrayList2;
        value.d(params, new d.b.a.a.s() {
            @Override
            public final void a(d.b.a.a.l_2 billingResult, List<SkuDetails> list) {
                o.p.b.j_2.d(billingResult, "result");
                // A non-zero code, a null list, or no matching entry all end in the same generic
                // error.
                if (billingResult.a == 0 && list != null) {
                    Iterator<SkuDetails> it = list.iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        SkuDetails details = (SkuDetails) next;
                        o.p.b.j_2.d(details, "it");
                        if (o.p.b.j_2.a(details.a(), SkuDetailsSingle.this.this$0.sku)) {
                            match = next;
                            break;
                        }
                    }
                    SkuDetails found = (SkuDetails) match;
                    if (found != null) {
                        ((m.a.o.e.b.c.a) subscriber).d(found);
                        ((m.a.o.e.b.c.a) subscriber).a();
                        return;
                    }
                }
                Throwable th = new Throwable("Unable to retrieve the product details");
                ((m.a.o.e.b.c.a) subscriber).c(th);
            }
        });
    }
}
