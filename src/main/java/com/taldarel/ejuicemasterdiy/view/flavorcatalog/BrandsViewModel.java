/*
 * Holds the brand list for BrandsFragment. brandsRelay is a LiveEvent that loaders post to, and
 * brands exposes that same object as read-only LiveData for observers. Brand is an immutable value
 * with name, shortName and count, and its equals, hashCode and toString all use those three
 * fields.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import java.util.List;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import common.liveevent.LiveEvent;

public final class BrandsViewModel extends ViewModel {
    public final FlavorModel flavorModel;
    /**
     * brandsRelay and brands refer to one instance: posting to the relay is what brands observers
     * receive.
     */
    public final LiveEvent<List<BrandsViewModel.Brand>> brandsRelay;
    public final LiveData<List<BrandsViewModel.Brand>> brands;

    public BrandsViewModel(FlavorModel flavorModel) {
        super();
        Intrinsics.checkNotNullParameter(flavorModel, "model");
        this.flavorModel = flavorModel;
        this.brandsRelay = new LiveEvent();
        this.brands = (LiveData)this.brandsRelay;
    }

    public static final class Brand {
        public final String name;
        public final String shortName;
        public final int count;

        /**
         * The hash is (n*31 + s)*31 + count, where n and s are the hashes of name and shortName.
         * For example, n=2, s=3 and count=4 give (62+3)*31+4 = 2019. The null branches never add 0
         * in practice, because the constructor rejects null strings.
         */
        @Override
        public int hashCode() {
            String pName = this.name;
            int nameHash=0;
            if (pName != null) {
                nameHash = pName.hashCode();
            }

            int result = nameHash * 31;
            String shortName = this.shortName;
            if (shortName != null) {
                result += shortName.hashCode();
            }

            result = result * 31 + Integer.hashCode(this.count);
            return result;
        }

        @Override
        public boolean equals(Object p_equals) {
            boolean equals = true;
            if (this != p_equals) {
                if (p_equals instanceof BrandsViewModel.Brand) {
                    if (Intrinsics.areEqual(this.name, ((BrandsViewModel.Brand)p_equals).name) && Intrinsics.areEqual(this.shortName, ((BrandsViewModel.Brand)p_equals).shortName)) {
                        if (this.count == ((BrandsViewModel.Brand)p_equals).count) {
                            return equals;
                        }
                    }
                }
                equals = false;
            }
            return equals;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Brand(name=");
            sb.append(this.name);
            sb.append(", shortName=");
            sb.append(this.shortName);
            sb.append(", count=");
            sb.append(this.count);
            sb.append(")");
            return sb.toString();
        }

        /**
         * A null name or shortName throws immediately; count is not range-checked, so it may be
         * zero or negative.
         */
        public Brand(String name, String shortName, int count) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(shortName, "shortName");
            this.name = name;
            this.shortName = shortName;
            this.count = count;
        }

    }
}
