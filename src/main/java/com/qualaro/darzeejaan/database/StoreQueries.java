/*
 * Static data access for the favorites, cart, recently_searched, recently_viewed, user and
 * notification tables. Each method gets a readable or writable database from the DatabaseHelper
 * passed in and stores it in the shared static database field. It then runs one SQL statement and
 * maps rows to Product2, ProductDetails or ContactInfo objects, strings or counts. Exceptions are
 * caught and printed; the method then returns whatever it had so far, such as a partial list,
 * false or 0. Several readers append a caller-supplied condition string straight after the table
 * name, so it must start with a space, for example " WHERE ...". Most values are written through
 * String.valueOf, so a null object is stored as the text "null".
 */
package com.qualaro.darzeejaan.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.qualaro.model.ContactInfo;
import com.qualaro.model.ProductDetails;
import com.qualaro.model.Product2;

import java.util.ArrayList;
import java.util.List;

public class StoreQueries
{
    /**
     * Overwritten by every method call with the handle it fetched from the helper. It is never
     * closed here.
     */
    private static SQLiteDatabase database;
    /**
     * Readers append the table name, and sometimes a condition, directly to this prefix.
     */
    private static String selectPrefix = "SELECT * FROM ";
    /**
     * getUserCount reads the single row this query returns.
     */
    private static String countPrefix = "SELECT COUNT(*) FROM ";
    private static String productIdColumn="product_id";
    private static String nameColumn="name";
    private static String skuColumn="sku";
    private static String descColumn="desc";
    private static String imageUrlColumn="image_url";
    private static String sellingPriceColumn="selling_price";
    private static String retailPriceColumn="retail_price";
    private static String brandNameColumn="brand_name";
    private static String optionIdColumn="option_id";
    private static String optionValueColumn="option_value";
    private static String availableQuantityColumn="available_quantity";
    private static String ratingTotalColumn="rating_total";
    private static String ratingCountColumn="rating_count";
    private static String quantityColumn="quantity";
    private static String timestampColumn="timestamp";
    private static String notifCountColumn="notif_count";
    private static String notifFlagColumn="notif_flag";
    private static String countColumn="count";
    private static String categoryIdColumn="category_id";
    /**
     * Shares the text "name" with nameColumn. The value is the same, though the two refer to
     * different tables.
     */
    private static String categoryNameColumn="name";
    private static String parentIdColumn="parent_id";
    private static String categoryCountColumn="count";
    private static String aliasColumn="alias";
    private static String firstnameColumn="firstname";
    private static String lastnameColumn="lastname";
    private static String address1Column="address1";
    private static String address2Column="address2";
    private static String cityColumn="city";
    private static String stateColumn="state";
    private static String pincodeColumn="pincode";
    private static String countryColumn="country";
    private static String emailColumn="email";
    private static String phonenumberColumn="phonenumber";
    /**
     * Primary key of the user table, used by getUsers, deleteUser and updateUser.
     */
    private static String idColumn="id";
    private static String titleColumn="title";
    private static String typeColumn="type";
    private static String messageColumn="message";
    private static String valueColumn="value";
    private static String extraValueColumn="extra_value";
    private static String isReadColumn="is_read";


    //methods for Favorites
    public static List<Product2> getFavorites(DatabaseHelper databaseHelper)
    {
        // Reads every favorites row in cursor order. Prices are stored as text and parsed with
        // Float.parseFloat. A price that does not parse, for example a stored "null", throws and
        // ends the loop, so only the rows before it are returned.
        List<Product2> favorites=new ArrayList<Product2>();
        final String FAVORITES_TABLE="favorites";
        try{
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectPrefix+FAVORITES_TABLE, null);
            while(cursor.moveToNext()){
                Product2 favorite=new Product2();
                favorite.setProductId(cursor.getString(cursor.getColumnIndex(productIdColumn)));
                favorite.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                favorite.setSku(cursor.getString(cursor.getColumnIndex(skuColumn)));
                favorite.setImageUrl(cursor.getString(cursor.getColumnIndex(imageUrlColumn)));
                favorite.setSellingPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(sellingPriceColumn))));
                favorite.setRetailPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(retailPriceColumn))));
                favorite.setBrandName(cursor.getString(cursor.getColumnIndex(brandNameColumn)));
                favorites.add(favorite);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return favorites;
    }

    public static void addFavorite(Product2 product,DatabaseHelper databaseHelper) {
        final String FAVORITES_TABLE="favorites";

        try
        {
            // Ratings default to 0 only when both are null. If just one is null, it is stored as
            // the text "null".
            if(product.getRatingCount()==null&&product.getRatingTotal()==null)
            {
                product.setRatingCount(0);
                product.setRatingTotal(0f);
            }
            database = databaseHelper.getWritableDatabase();
            // An empty SKU is cleared to null before the insert.
            if(product.getSku().length()<=0)
                product.setSku(null);

            String addFavoriteQuery = "INSERT INTO "+FAVORITES_TABLE+" (\""+productIdColumn+"\",\""+nameColumn+"\",\""+ skuColumn +"\",\""+
                    imageUrlColumn+"\",\""+sellingPriceColumn+"\",\""+retailPriceColumn+"\",\""+ brandNameColumn +"\",\""+
                    ratingTotalColumn+"\",\""+ratingCountColumn+"\") VALUES(?,?,?,?,?,?,?,?,?) ";
            // Every value, prices and ratings included, is bound as text. A selling price of 12.5f
            // is stored as "12.5".
            database.execSQL(addFavoriteQuery, new Object[]{String.valueOf(product.getProductId()), String.valueOf(product.getName()),
                    String.valueOf(product.getSku()), String.valueOf(product.getImageUrl()), String.valueOf(product.getSellingPrice()),
                    String.valueOf(product.getRetailPrice()), String.valueOf(product.getBrandName()),
                    String.valueOf(product.getRatingTotal()), String.valueOf(product.getRatingCount())});
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public static void removeFavorite(String productId,DatabaseHelper databaseHelper) {
        final String FAVORITES_TABLE="favorites";
        try
        {
            // Deletes every favorites row with this product id, so duplicates are all removed at
            // once.
            database = databaseHelper.getWritableDatabase();
            String removeFavoriteQuery = "DELETE FROM "+FAVORITES_TABLE+" WHERE " + productIdColumn + " = ?";
            database.execSQL(removeFavoriteQuery, new Object[]{String.valueOf(productId)});
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean isFavorite(String productId,DatabaseHelper databaseHelper)
    {
        final String FAVORITES_TABLE="favorites";
        boolean result=false;
        try
        {
            database = databaseHelper.getReadableDatabase();
            String isFavoriteQuery = selectPrefix+FAVORITES_TABLE+" WHERE "+productIdColumn+" = ?";
            // The loop only checks whether a matching row exists; any match gives true.
            Cursor cursor = database.rawQuery(isFavoriteQuery, new String[]{String.valueOf(productId)});
            while(cursor.moveToNext()) {
                result=true;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }


    //methods for Cart
    public static boolean addToCart(Product2 product,DatabaseHelper databaseHelper)
    {
        final String CART_TABLE="cart";
        // Starts as true and becomes false only if something in the try block throws, including
        // the insert itself.
        boolean result=true;
        try
        {   database = databaseHelper.getWritableDatabase();
            // Every insert records quantity 1. Adding the same item again does not raise an
            // existing row's quantity.
            Integer quantity=1;
            if(product.getOptionId()==null)
            {
                // A null option id or option value is stored as "". removeFromCart and isInCart
                // compare option_value with "=", which never matches NULL, so this keeps those
                // lookups working.
                product.setOptionId("");
            }
                String addToCartQuery = "INSERT INTO "+CART_TABLE+" (\""+productIdColumn+"\",\""+nameColumn+"\",\""+ skuColumn +"\",\""+
                        imageUrlColumn+"\",\""+sellingPriceColumn+"\",\""+retailPriceColumn+"\",\""+quantityColumn+"\",\""+ brandNameColumn +"\",\""+
                        optionIdColumn+"\",\""+optionValueColumn+"\",\""+ availableQuantityColumn +"\") VALUES(?,?,?,?,?,?,?,?,?,?,?) ";
                SQLiteStatement stmt = database.compileStatement(addToCartQuery);
                stmt.bindString(1, String.valueOf(product.getProductId()));
                // Bound without String.valueOf, so a null name makes bindString throw. The row is
                // then not inserted and the method returns false.
                stmt.bindString(2, product.getName());
                stmt.bindString(3, String.valueOf(product.getSku()));
                stmt.bindString(4, String.valueOf(product.getImageUrl()));
                stmt.bindString(5, String.valueOf(product.getSellingPrice()));
                stmt.bindString(6, String.valueOf(product.getRetailPrice()));
                stmt.bindString(7, String.valueOf(quantity));
                stmt.bindString(8, String.valueOf(product.getBrandName()));
                stmt.bindString(9, product.getOptionId());
                if(product.getOptionValue()==null)
                {
                    product.setOptionValue("");
                }
                stmt.bindString(10, product.getOptionValue());
                stmt.bindString(11, String.valueOf(product.getAvailableQuantity()));
                stmt.execute();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            result=false;
        }
        return result;
    }

    public static List<Product2> getCartItems(DatabaseHelper databaseHelper,String conditionString)
    {
        // conditionString is appended as-is; for example " WHERE product_id = 'x'" limits the rows
        // returned. Prices, quantity and available quantity are parsed from text, so a value that
        // does not parse stops the loop and returns the rows read so far.
        List<Product2> cartItems=new ArrayList<Product2>();
        final String CART_TABLE="cart";
        try{
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectPrefix+CART_TABLE+conditionString, null);
            while(cursor.moveToNext()){
                Product2 cartItem=new Product2();
                cartItem.setProductId(cursor.getString(cursor.getColumnIndex(productIdColumn)));
                cartItem.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                cartItem.setSku(cursor.getString(cursor.getColumnIndex(skuColumn)));
                cartItem.setImageUrl(cursor.getString(cursor.getColumnIndex(imageUrlColumn)));
                cartItem.setSellingPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(sellingPriceColumn))));
                cartItem.setRetailPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(retailPriceColumn))));
                cartItem.setQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex(quantityColumn))));
                cartItem.setBrandName(cursor.getString(cursor.getColumnIndex(brandNameColumn)));
                cartItem.setOptionId(cursor.getString(cursor.getColumnIndex(optionIdColumn)));
                cartItem.setOptionValue(cursor.getString(cursor.getColumnIndex(optionValueColumn)));
                // The selected option is filled from the same option_value column as the option
                // value.
                cartItem.setSelectedOption(cursor.getString(cursor.getColumnIndex(optionValueColumn)));
                cartItem.setAvailableQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex(availableQuantityColumn))));
                // retail price never shown below the selling price
                if(cartItem.getRetailPrice()<cartItem.getSellingPrice())
                {
                    // For example, a row with selling 500 and retail 450 is returned with retail
                    // 500.
                    cartItem.setRetailPrice(cartItem.getSellingPrice());
                }
                // A row with a null name is left out of the result.
                if(cartItem.getName() != null){
                    cartItems.add(cartItem);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return cartItems;
    }
    public static Integer getCartCount(DatabaseHelper databaseHelper)
    {
        final String CART_TABLE="cart";
        // Counts rows, not quantities. Two option variants of one product count as 2, and a row
        // with quantity 3 counts as 1.
        Integer count=0;
        try
        {
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectPrefix+CART_TABLE, null);
            while(cursor.moveToNext()) {
                count++;
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return count;
    }
    public static void removeFromCart(String productId,String optionValue,DatabaseHelper databaseHelper) {
        final String CART_TABLE="cart";
        try
        {
            // A null option value becomes "", the value addToCart stores for a missing option, so
            // the delete can match that row.
            if(optionValue == null){
                optionValue = "";
            }
            database = databaseHelper.getWritableDatabase();
            String removeFromCartQuery = "DELETE FROM "+CART_TABLE+" WHERE "+productIdColumn+" = ? AND "+optionValueColumn+" = ?";
            // Only the row for this product with this exact option value is removed; other options
            // of the same product stay.
            database.execSQL(removeFromCartQuery, new Object[]{String.valueOf(productId), optionValue});
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void clearCart(DatabaseHelper databaseHelper)
    {
        final String CART_TABLE="cart";
        try
        {
            database = databaseHelper.getWritableDatabase();
            // Deletes every cart row and leaves the table in place.
            String clearCartQuery = "DELETE FROM "+CART_TABLE;
            database.execSQL(clearCartQuery);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public static boolean isInCart(Product2 product,DatabaseHelper databaseHelper) {
        final String CART_TABLE="cart";
        String productId=product.getProductId();
        String productOption=product.getOptionValue();
        boolean result=false;
        try
        {
            database = databaseHelper.getReadableDatabase();
            String isInCartQuery = selectPrefix+CART_TABLE+" WHERE "+productIdColumn+" = ? AND "+optionValueColumn+" = ? ";
            // A null option value is matched as the empty string, the value addToCart stores for
            // it.
            Cursor cursor = database.rawQuery(isInCartQuery, new String[]{String.valueOf(productId), productOption == null ? "" : productOption});
            while(cursor.moveToNext()) {
                result=true;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }


    //methods for recently_searched
    public static void saveRecentSearch(String key,Integer count,DatabaseHelper databaseHelper)
    {
        String RECENT_SEARCH_TABLE="recently_searched";
        try{
            // The keyword and count are both bound as text.
            database = databaseHelper.getWritableDatabase();
            String insertQuery = "INSERT INTO "+RECENT_SEARCH_TABLE+"  (\"keyword\",\"count\")  VALUES(?,?)";
            database.execSQL(insertQuery, new Object[]{String.valueOf(key), String.valueOf(count)});
        }
        catch(Exception e){
            // the keyword is already stored, so bump its count instead
            try{
                database = databaseHelper.getWritableDatabase();
                // The text '1' is converted to a number in the addition, so a stored count of 3
                // becomes 4. The count passed in is ignored on this path.
                String updateQuery = "UPDATE "+RECENT_SEARCH_TABLE+" SET count = count + '1' WHERE keyword = ? ";
                database.execSQL(updateQuery, new Object[]{String.valueOf(key)});
            }catch(Exception e2){
                e2.printStackTrace();
            }
        }

    }


    public static List<String> getRecentSearches(String condition, DatabaseHelper databaseHelper)
    {
        List<String> recentSearches=new ArrayList<String>();
        String RECENT_SEARCH_TABLE="recently_searched";
        try{
            // A space is inserted before condition, so it may be empty or, for example, "ORDER BY
            // ...".
            String selectQuery = "SELECT * FROM "+RECENT_SEARCH_TABLE +" "+ condition;
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()){
                do{
                    // Returns the second column of each row.
                    recentSearches.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return recentSearches;
    }

    public static boolean isRecentlyViewed(String productId, DatabaseHelper databaseHelper)
    {
        boolean result = false;
        String RECENTLYViewed_TABLE="recently_viewed";
        try
        {
            String isRecentlyViewedQuery;
            database = databaseHelper.getReadableDatabase();
            // True if any recently_viewed row has this product id.
            isRecentlyViewedQuery = selectPrefix+RECENTLYViewed_TABLE+" WHERE "+productIdColumn+" = ?";

            Cursor cursor = database.rawQuery(isRecentlyViewedQuery, new String[]{String.valueOf(productId)});
            while(cursor.moveToNext()) {
                result=true;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    public static void addRecentlyViewed(Product2 product,DatabaseHelper databaseHelper)
    {
        final String RECENTLYViewed_TABLE="recently_viewed";

        try
        {
            // Unlike addFavorite, this sets no rating defaults, so null ratings are bound as
            // "null".
            database = databaseHelper.getWritableDatabase();
            String addRecentlyViewedQuery = "INSERT INTO "+RECENTLYViewed_TABLE+" (\""+productIdColumn+"\",\""+nameColumn+"\",\""+ skuColumn +"\",\""+
                    imageUrlColumn+"\",\""+sellingPriceColumn+"\",\""+retailPriceColumn+"\",\""+ brandNameColumn +"\",\""+
                    ratingTotalColumn+"\",\""+ratingCountColumn+"\") VALUES(?,?,?,?,?,?,?,?,?) ";
            database.execSQL(addRecentlyViewedQuery, new Object[]{String.valueOf(product.getProductId()), String.valueOf(product.getName()),
                    String.valueOf(product.getSku()), String.valueOf(product.getImageUrl()), String.valueOf(product.getSellingPrice()),
                    String.valueOf(product.getRetailPrice()), String.valueOf(product.getBrandName()),
                    String.valueOf(product.getRatingTotal()), String.valueOf(product.getRatingCount())});
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public static void removeRecentlyViewed(String productId,DatabaseHelper databaseHelper) {
        final String RECENTLYViewed_TABLE="recently_viewed";
        try
        {
            database = databaseHelper.getWritableDatabase();
            String removeRecentlyViewedQuery = "DELETE FROM "+RECENTLYViewed_TABLE+" WHERE " + productIdColumn + " = ?";
            database.execSQL(removeRecentlyViewedQuery, new Object[]{String.valueOf(productId)});
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public static List<Product2> getRecentlyViewed(String conditionString, DatabaseHelper databaseHelper)
    {
        List<Product2> products=new ArrayList<Product2>();
        final String RECENTLYViewed_TABLE="recently_viewed";
        try{
            database = databaseHelper.getReadableDatabase();
            // LIMIT 10 comes after conditionString, so at most ten rows are returned and the
            // condition must not add its own LIMIT. Rating count is parsed as an integer and
            // rating total as a float, so a stored value that does not parse ends the read early.
            Cursor cursor = database.rawQuery(selectPrefix+RECENTLYViewed_TABLE+conditionString+" LIMIT 10 ", null);
            while(cursor.moveToNext()){
                Product2 product=new Product2();
                product.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                product.setProductId(cursor.getString(cursor.getColumnIndex(productIdColumn)));
                product.setSku(cursor.getString(cursor.getColumnIndex(skuColumn)));
                product.setImageUrl(cursor.getString(cursor.getColumnIndex(imageUrlColumn)));
                product.setSellingPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(sellingPriceColumn))));
                product.setRetailPrice(Float.parseFloat(cursor.getString(cursor.getColumnIndex(retailPriceColumn))));
                product.setBrandName(cursor.getString(cursor.getColumnIndex(brandNameColumn)));
                product.setRatingCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ratingCountColumn))));
                product.setRatingTotal(Float.parseFloat(cursor.getString(cursor.getColumnIndex(ratingTotalColumn))));
                products.add(product);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return products;
    }

    // methods for user
    public static boolean insertUser( ProductDetails user,DatabaseHelper databaseHelper)
    {
        final String usertable="user";
        boolean result=false;
        try
        {
            database = databaseHelper.getWritableDatabase();
            String insertQueryUser = "INSERT INTO "+usertable+" (\""+firstnameColumn+"\",\""+lastnameColumn+"\",\""+ address1Column +"\",\""+
                    address2Column+"\",\""+cityColumn+"\",\""+stateColumn+"\",\""+pincodeColumn+"\",\""+countryColumn+"\",\""
                    +emailColumn+"\",\""+phonenumberColumn+"\") VALUES(?,?,?,?,?,?,?,?,?,?) ";
            // The pincode is passed as an object, without String.valueOf.
            database.execSQL(insertQueryUser, new Object[]{String.valueOf(user.getFirstName()), String.valueOf(user.getLastName()),
                    String.valueOf(user.getAddress1()), String.valueOf(user.getAddress2()), String.valueOf(user.getCity()),
                    String.valueOf(user.getState()), user.getPincode(), String.valueOf(user.getCountry()),
                    String.valueOf(user.getEmail()), String.valueOf(user.getPhoneNumber())});
            // Reached only when execSQL did not throw, so true means the insert ran.
            result=true;
            Log.d("Insertion:","Completed Successfully");

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static Integer getUserCount( DatabaseHelper databaseHelper)
    {
        String tableName = "user";
        Integer integerRowCount = 0;

        try{
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(countPrefix+tableName,null);

            while (cursor.moveToNext()) {
                // COUNT(*) returns one row, and its first column is parsed as the count. If the
                // query fails, the count stays 0.
                integerRowCount = Integer.parseInt(cursor.getString(0));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return integerRowCount;
    }

    public static List<ProductDetails> getUsers(String condition, DatabaseHelper databaseHelper)
    {
        List<ProductDetails> users=new ArrayList<ProductDetails>();
        final String usertable="user";
        try{
            database = databaseHelper.getReadableDatabase();
            // condition is appended directly after the table name, so it needs its own leading
            // space.
            Cursor cursor = database.rawQuery(selectPrefix + usertable + condition, null);
            while(cursor.moveToNext()){
                ProductDetails user=new ProductDetails();
                user.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(idColumn))));
                user.setFirstName(cursor.getString(cursor.getColumnIndex(firstnameColumn)));
                user.setLastName(cursor.getString(cursor.getColumnIndex(lastnameColumn)));
                user.setAddress1(cursor.getString(cursor.getColumnIndex(address1Column)));
                user.setAddress2(cursor.getString(cursor.getColumnIndex(address2Column)));
                user.setCity(cursor.getString(cursor.getColumnIndex(cityColumn)));
                user.setState(cursor.getString(cursor.getColumnIndex(stateColumn)));
                // id and pincode are parsed as integers. A non-numeric pincode throws, and only
                // the users read before that row are returned.
                user.setPincode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(pincodeColumn))));
                user.setCountry(cursor.getString(cursor.getColumnIndex(countryColumn)));
                user.setEmail(cursor.getString(cursor.getColumnIndex(emailColumn)));
                user.setPhoneNumber(cursor.getString(cursor.getColumnIndex(phonenumberColumn)));
                users.add(user);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return users;
    }

    public static boolean deleteUser(Integer id, DatabaseHelper databaseHelper){
        boolean deletionSuccessful = false;
        String tableName = "user";
        try{
            database = databaseHelper.getWritableDatabase();
            String deleteQuery = "DELETE FROM "+tableName+" WHERE "+idColumn+" = ?";
            database.execSQL(deleteQuery, new Object[]{String.valueOf(id)});
            // True means the statement ran, even if no row had this id.
            deletionSuccessful = true;
        }catch(Exception e){
            e.printStackTrace();
        }
        return deletionSuccessful;
    }

    public static boolean updateUser(ProductDetails user, DatabaseHelper databaseHelper){
        boolean success = false;

        final String usertable = "user";
        try{
            database = databaseHelper.getWritableDatabase();
            String updateQuery = "UPDATE "+usertable+" SET "+firstnameColumn+" = ? ,"+lastnameColumn+" = ? ,"
                                    +address1Column+" = ? ,"+address2Column+" = ? ,"+cityColumn+" = ? ,"
                                    +stateColumn+" = ? ,"+pincodeColumn+" = ? ,"+countryColumn+" = ? ,"
                                    +emailColumn+" = ? ,"+phonenumberColumn+" = ? WHERE "+idColumn+" = ?";
            // The id is bound last as an object and matched against the WHERE clause. Like
            // deleteUser, success does not show whether any row changed.
            database.execSQL(updateQuery, new Object[]{String.valueOf(user.getFirstName()), String.valueOf(user.getLastName()),
                    String.valueOf(user.getAddress1()), String.valueOf(user.getAddress2()), String.valueOf(user.getCity()),
                    String.valueOf(user.getState()), String.valueOf(user.getPincode()), String.valueOf(user.getCountry()),
                    String.valueOf(user.getEmail()), String.valueOf(user.getPhoneNumber()), user.getId()});
            success = true;
        }catch(Exception e){
            e.printStackTrace();
        }

        return success;
    }

    /*
    * Methods for Notifications
    *
    */

    public static List<ContactInfo> getNotifications(String condition, DatabaseHelper databaseHelper)
    {
        // condition is appended directly after the table name. The timestamp and notif_id columns
        // are not copied into the results.
        List<ContactInfo> notifications = new ArrayList<ContactInfo>();
        final String NOTIFICATION_TABLE="notification";
        try{
            database = databaseHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectPrefix+NOTIFICATION_TABLE+condition, null);
            while(cursor.moveToNext()){
                ContactInfo notification = new ContactInfo();
                notification.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
                notification.setExtraValue(cursor.getString(cursor.getColumnIndex(extraValueColumn)));
                // Boolean.valueOf gives true only for the text "true" in any letter case, so any
                // other stored value, including 1, reads as unread.
                notification.setRead(Boolean.valueOf(cursor.getString(cursor.getColumnIndex(isReadColumn))));
                notification.setMessage(cursor.getString(cursor.getColumnIndex(messageColumn)));
                notification.setType(cursor.getString(cursor.getColumnIndex(typeColumn)));
                notification.setValue(cursor.getString(cursor.getColumnIndex(valueColumn)));
                notifications.add(notification);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return notifications;
    }

}
