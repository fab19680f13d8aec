/*
 * Converts each sale item into a Goods card before the base adapter is built, then opens the
 * tapped item's saleUrl in a viewer. toGoods keeps the list order, so a card's position indexes
 * the original saleItems list directly. saleItems must not be null, since toGoods iterates it.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvovik.tripforu.model.foru.GetSpotImage.SupplierSaleItem;
import com.torvovik.tripforu.travelMall.Goods;
import com.torvovik.tripforu.travelMall.GoodsAdapter;
import com.torvovik.tripforu.utility.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A spot's sale items from its suppliers, shown as travel mall goods cards (cover image, supplier,
 * item, tags, price); a tap opens the item's sale page.
 */
public class SupplierSaleItemAdapter extends GoodsAdapter {

    public SupplierSaleItemAdapter(final Context context, final List<SupplierSaleItem> saleItems) {
        // toGoods runs before super, so it must be static, as it is.
        super(context, toGoods(saleItems));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The saleUrl is parsed as given; the list captured here is the one the cards were
                // built from.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(saleItems.get(position).saleUrl)));
            }
        });
    }

    private static List<Goods> toGoods(List<SupplierSaleItem> saleItems) {
        List<Goods> goods = new ArrayList<>();
        for (SupplierSaleItem item : saleItems) {
            Goods g = new Goods();
            g.imageUrl = item.coverImgUrl;
            // Null text fields become empty strings for the cards; imageUrl and price are copied
            // unchanged.
            g.storeName = item.supplierName == null ? "" : item.supplierName;
            g.goodsName = item.saleItem == null ? "" : item.saleItem;
            g.tagA = item.tagA == null ? "" : item.tagA;
            g.tagB = item.tagB == null ? "" : item.tagB;
            g.price = item.price;
            goods.add(g);
        }
        return goods;
    }
}
