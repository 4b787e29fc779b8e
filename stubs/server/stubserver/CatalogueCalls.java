// Stand-in for the merchant back end's product catalogue calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Product catalogue (InFrameFragment / UnFrameFragment, AddShanGouOneMenuDialog,
 * CategoryTypeSelectDialog, AddCommodityActivity) on MerchantData.categories and products:
 * categories per shop and channel type, products added, edited and read back by the product form,
 * listed per category on or off shelf, taken off / put on shelf, deleted, and categories deleted
 * with their products or moving them to another category.
 */
final class CatalogueCalls {

    private static final int PAGE_SIZE = 10;

    private CatalogueCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("addCategory", (caller, params) -> addCategory(server, caller, params));
        server.calls.put("getCategoetList", (caller, params) -> categoryList(server, caller, params));
        server.calls.put("getProductList", (caller, params) -> productList(server, caller, params));
        server.calls.put("updateProductState", (caller, params) -> productState(server, caller, params));
        server.calls.put("delProduct", (caller, params) -> delProduct(server, caller, params));
        server.calls.put("delCategory", (caller, params) -> delCategory(server, caller, params));
        server.calls.put("uploadProduct", (caller, params) -> saveProduct(server, caller, params, true));
        server.calls.put("updateProduct", (caller, params) -> saveProduct(server, caller, params, false));
        server.calls.put("getProdectDetail", (caller, params) -> productDetail(server, caller, params));
    }

    private static int shopOf(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        return shopid == 0 ? caller.shopid : shopid;
    }

    private static JsonObject list(JsonElement data) {
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", data);
        return answer;
    }

    private static JsonObject addCategory(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        String name = params.get("name") == null ? "" : params.get("name").trim();
        if (name.isEmpty()) {
            return MerchantServer.fail("请输入分类名称");
        }
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权管理该门店的商品");
        }
        int type = "1".equals(params.get("zizhu")) ? 0 : "1".equals(params.get("waisong")) ? 1 : 2;
        int id = 0;
        for (MerchantData.Category category : server.data.categories) {
            if (category.shopid == shopid && category.type == type && category.name.equals(name)) {
                return MerchantServer.fail("分类已存在");
            }
            id = Math.max(id, category.id);
        }
        MerchantData.Category category = new MerchantData.Category();
        category.id = id + 1;
        category.shopid = shopid;
        category.type = type;
        category.name = name;
        server.data.categories.add(category);
        return MerchantServer.ok(null);
    }

    private static JsonObject categoryList(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权查看该门店的商品");
        }
        int type = MerchantServer.toInt(params.get("categoryType"));
        JsonArray rows = new JsonArray();
        for (MerchantData.Category category : server.data.categories) {
            if (category.shopid == shopid && category.type == type) {
                JsonObject row = new JsonObject();
                row.addProperty("CategoryId", String.valueOf(category.id));
                row.addProperty("Name", category.name);
                rows.add(row);
            }
        }
        return list(rows);
    }

    private static MerchantData.Channel channel(MerchantData.Product product, int type) {
        for (MerchantData.Channel channel : product.channels) {
            if (channel.type == type) {
                return channel;
            }
        }
        return null;
    }

    /** putaway "0" lists products on shelf, "1" those off shelf; order 0/1 newest/oldest first, 3/4 most/least sold. */
    private static JsonObject productList(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权查看该门店的商品");
        }
        int type = MerchantServer.toInt(params.get("categoryType"));
        int categoryid = MerchantServer.toInt(params.get("categoryId"));
        int onShelf = "1".equals(params.get("putaway")) ? 0 : 1;
        String name = params.get("name") == null ? "" : params.get("name").trim();
        List<MerchantData.Product> found = new ArrayList<>();
        for (MerchantData.Product product : server.data.products) {
            MerchantData.Channel channel = channel(product, type);
            if (product.shopid == shopid && channel != null && channel.categoryid == categoryid
                    && channel.putaway == onShelf && product.title.contains(name)) {
                found.add(product);
            }
        }
        Comparator<MerchantData.Product> byTime = Comparator.comparing(p -> p.addtime);
        Comparator<MerchantData.Product> bySales = Comparator.comparingInt(p -> p.sales);
        switch (params.get("order") == null ? "0" : params.get("order")) {
            case "1":
                found.sort(byTime);
                break;
            case "3":
                found.sort(bySales.reversed());
                break;
            case "4":
                found.sort(bySales);
                break;
            default:
                found.sort(byTime.reversed());
                break;
        }
        JsonArray rows = new JsonArray();
        for (MerchantData.Product product : MerchantServer.page(found, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("ProductId", String.valueOf(product.id));
            row.addProperty("ProductTitle", product.title);
            row.addProperty("ProductPic", product.pic);
            row.addProperty("ProductPrice", MerchantServer.money(product.price));
            row.addProperty("Sales", product.sales);
            rows.add(row);
        }
        return list(rows);
    }

    private static MerchantData.Product product(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("productId"));
        for (MerchantData.Product product : server.data.products) {
            if (product.id == id && server.sees(caller, product.shopid, null)) {
                return product;
            }
        }
        return null;
    }

    /** state "1" takes the product off shelf in the channel, "0" puts it back; a product already there is refused. */
    private static JsonObject productState(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Product product = product(server, caller, params);
        MerchantData.Channel channel = product == null ? null
                : channel(product, MerchantServer.toInt(params.get("categoryType")));
        if (channel == null) {
            return MerchantServer.fail("商品不存在");
        }
        int putaway = "1".equals(params.get("state")) ? 0 : 1;
        if (channel.putaway == putaway) {
            return MerchantServer.fail(putaway == 1 ? "商品已上架" : "商品已下架");
        }
        channel.putaway = putaway;
        return MerchantServer.ok(null);
    }

    private static JsonObject delProduct(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Product product = product(server, caller, params);
        if (product == null) {
            return MerchantServer.fail("商品不存在");
        }
        server.data.products.remove(product);
        return MerchantServer.ok(null);
    }

    /**
     * moveCategoryId "0" removes the category's products from its channel (a product left in no
     * channel is deleted); another category of the same shop and type takes them over.
     */
    private static JsonObject delCategory(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("categoryId"));
        MerchantData.Category category = null;
        for (MerchantData.Category c : server.data.categories) {
            if (c.id == id && server.sees(caller, c.shopid, null)) {
                category = c;
            }
        }
        if (category == null) {
            return MerchantServer.fail("分类不存在");
        }
        int move = MerchantServer.toInt(params.get("moveCategoryId"));
        if (move != 0) {
            boolean found = false;
            for (MerchantData.Category c : server.data.categories) {
                found |= c.id == move && c.id != id && c.shopid == category.shopid && c.type == category.type;
            }
            if (!found) {
                return MerchantServer.fail("目标分类不存在");
            }
        }
        for (MerchantData.Product product : new ArrayList<>(server.data.products)) {
            MerchantData.Channel channel = channel(product, category.type);
            if (product.shopid != category.shopid || channel == null || channel.categoryid != id) {
                continue;
            }
            if (move != 0) {
                channel.categoryid = move;
            } else {
                product.channels.remove(channel);
                if (product.channels.isEmpty()) {
                    server.data.products.remove(product);
                }
            }
        }
        server.data.categories.remove(category);
        return MerchantServer.ok(null);
    }

    /** Channel type 0, 1, 2 with its flag and category parameters as the product form sends them. */
    private static final String[][] CHANNELS = {
            {"ziZhuGouWu", "ziZhuCategoryId"},
            {"waiSongDaoJia", "waiSongCategoryId"},
            {"saoMaDianCan", "saoMaDianCanCategoryId"}};

    private static BigDecimal price(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * uploadProduct adds a product of the shop, updateProduct (productId) rewrites one: a name, a
     * sale price, at least one channel, each with a category of the shop of that channel's type;
     * putaway "1" puts it on shelf in its channels, isHot / isOffer flag it there.
     */
    private static JsonObject saveProduct(MerchantServer server, MerchantData.Account caller, Map<String, String> params,
                                          boolean add) {
        int shopid = shopOf(caller, params);
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权管理该门店的商品");
        }
        MerchantData.Product product = add ? new MerchantData.Product() : product(server, caller, params);
        if (product == null || product.shopid != 0 && product.shopid != shopid) {
            return MerchantServer.fail("商品不存在");
        }
        String title = params.get("productTitle") == null ? "" : params.get("productTitle").trim();
        if (title.isEmpty()) {
            return MerchantServer.fail("请输入商品名称");
        }
        BigDecimal price = price(params.get("productPrice"));
        if (price == null || price.signum() <= 0) {
            return MerchantServer.fail("请输入正确的售价");
        }
        String origin = params.get("originPrice");
        BigDecimal originPrice = origin == null || origin.trim().isEmpty() ? price : price(origin);
        if (originPrice == null || originPrice.signum() < 0) {
            return MerchantServer.fail("请输入正确的原价");
        }
        List<MerchantData.Channel> channels = new ArrayList<>();
        for (int type = 0; type < CHANNELS.length; type++) {
            if (!"1".equals(params.get(CHANNELS[type][0]))) {
                continue;
            }
            int categoryid = MerchantServer.toInt(params.get(CHANNELS[type][1]));
            boolean found = false;
            for (MerchantData.Category category : server.data.categories) {
                found |= category.id == categoryid && category.shopid == shopid && category.type == type;
            }
            if (!found) {
                return MerchantServer.fail("分类不存在");
            }
            MerchantData.Channel channel = new MerchantData.Channel();
            channel.type = type;
            channel.categoryid = categoryid;
            channel.isHot = "1".equals(params.get("isHot")) ? 1 : 0;
            channel.isOffer = "1".equals(params.get("isOffer")) ? 1 : 0;
            channel.putaway = "1".equals(params.get("putaway")) ? 1 : 0;
            channels.add(channel);
        }
        if (channels.isEmpty()) {
            return MerchantServer.fail("请选择销售渠道");
        }
        if (add) {
            int id = 0;
            for (MerchantData.Product p : server.data.products) {
                id = Math.max(id, p.id);
            }
            product.id = id + 1;
            product.shopid = shopid;
            product.addtime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            server.data.products.add(product);
        }
        product.title = title;
        product.pic = params.get("productPic") == null ? "" : params.get("productPic");
        product.price = price;
        product.originPrice = originPrice;
        product.code = params.get("productCode") == null ? "" : params.get("productCode").trim();
        product.sequenceType = MerchantServer.toInt(params.get("sequenceType"));
        product.channels = channels;
        return MerchantServer.ok(null);
    }

    /** The product as the form shows it for editing; Putaway true marks a channel off shelf (the form checks "no"). */
    private static JsonObject productDetail(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Product product = product(server, caller, params);
        if (product == null) {
            return MerchantServer.fail("商品不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("Id", String.valueOf(product.id));
        data.addProperty("ProductPic", product.pic);
        data.addProperty("ProductTitle", product.title);
        data.addProperty("ProductPrice", MerchantServer.money(product.price));
        data.addProperty("OriginPrice", MerchantServer.money(product.originPrice));
        data.addProperty("ProductCode", product.code);
        data.addProperty("SequenceType", product.sequenceType);
        data.addProperty("ZiZhuGouWu", channel(product, 0) != null);
        data.addProperty("WaiSongDaoJia", channel(product, 1) != null);
        data.addProperty("SaoMaDianCan", channel(product, 2) != null);
        JsonArray expand = new JsonArray();
        for (MerchantData.Channel channel : product.channels) {
            JsonObject row = new JsonObject();
            row.addProperty("TypeId", channel.type);
            row.addProperty("CategoryId", String.valueOf(channel.categoryid));
            for (MerchantData.Category category : server.data.categories) {
                if (category.id == channel.categoryid) {
                    row.addProperty("CategoryName", category.name);
                }
            }
            row.addProperty("IsHot", channel.isHot == 1);
            row.addProperty("IsOffer", channel.isOffer == 1);
            row.addProperty("Putaway", channel.putaway == 0);
            expand.add(row);
        }
        data.add("Expand", expand);
        return MerchantServer.ok(data);
    }
}
