/*
 * Converts Company, Supplier and lists of Supplier to and from JSON text, so Room can store each
 * of them in a single string column; one Gson instance is shared by all the converters.
 */
package ixbebex.in.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixbebex.in.modal.Company;
import ixbebex.in.modal.Supplier;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class GstTypeConverter {
    public Gson gson = new Gson();
    @TypeConverter
    public String companyToString(Company company) {
        return gson.toJson(company);
    }

    @TypeConverter
    public Company stringToCompany(String data) {
        Type type = new TypeToken<Company>() {
        }.getType();
        // A NULL column gives null without calling Gson; a null object written above is stored as
        // the text null, which also reads back as null.
        return data != null? gson.fromJson(data, type):null;
    }

    @TypeConverter
    public String supplierToString(Supplier supplier){
        return gson.toJson(supplier);
    }
    @TypeConverter
    public Supplier stringToSupplier(String data){
        Type type = new TypeToken<Supplier>() {
        }.getType();
        return data != null? gson.fromJson(data, type):null;
    }

    @TypeConverter
    public String listOfSupplierToString(List<Supplier> supplierList){
        return gson.toJson(supplierList);
    }
    @TypeConverter
    public List<Supplier> stringToListOfSupplier(String data){
        if (data == null) {
            // Returns an immutable empty list, so adding to it throws
            // UnsupportedOperationException; stored text null, by contrast, reads back as null.
            return Collections.emptyList();
        }
        // The anonymous TypeToken keeps the element type, so Gson builds Supplier objects.
        Type listType = new TypeToken<List<Supplier>>() {}.getType();
        return gson.fromJson(data, listType);

    }
}
