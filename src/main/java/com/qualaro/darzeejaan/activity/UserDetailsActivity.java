/*
 * Form screen for adding or editing a saved address, kept in a ProductDetails record whose
 * general-purpose fields hold the address parts. When opened with the "New User" extra it starts
 * from an empty record; otherwise it edits the record held in AppState and fills the form from it.
 * saveAddress copies the form into a record, checks it, and then inserts or updates it in the
 * local database, showing a dialog for the result.
 */
package com.qualaro.darzeejaan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppState;
import com.qualaro.model.ProductDetails;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.dialog.AlertDialogBuilder;

public class UserDetailsActivity extends AppCompatActivity {

    com.rengwuxian.materialedittext.MaterialEditText
            firstNameField, lastNameField, addressField, address2Field, cityField, stateField, postalCodeField, emailField, phoneField;
    Button saveButton;
    ProductDetails user;
    DatabaseHelper cartDb;
    /**
     * mode holds the "userDetail" extra; only the exact value "New User" selects insert behaviour,
     * and anything else, null included, means editing.
     */
    String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        firstNameField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.first_name_edittext);
        lastNameField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.last_name_edittext);
        addressField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.address_edittext);
        address2Field = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.address1_edittext);
        cityField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.city_edittext);
        stateField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.state_edittext);
        postalCodeField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.postal_code_edittext);
        emailField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.email_edittext);
        phoneField = (com.rengwuxian.materialedittext.MaterialEditText) findViewById(R.id.phone_edittext);
        saveButton = (Button) findViewById(R.id.save_button);
        mode = getIntent().getStringExtra("userDetail");

        // If neither branch applies, user stays null and the form starts empty.
        if (mode != null && mode.equals("New User")) {
            user = new ProductDetails();
        } else if (AppState.getProductDetails() != null) {
            user = AppState.getProductDetails();

            // This mapping is used throughout: name and subtitle hold first and last name, link
            // the phone, thumbUrl the email, brand and category the two address lines, color the
            // city, size the state, and stock the postal code.
            firstNameField.setText(user.getName());
            lastNameField.setText(user.getSubtitle());
            phoneField.setText(user.getLink());
            emailField.setText(user.getThumbUrl());
            addressField.setText(user.getBrand());
            address2Field.setText(user.getCategory());
            cityField.setText(user.getColor());
            stateField.setText(user.getSize());
            // The postal code is stored as a number and shown through its string form, so a saved
            // 0 appears as "0".
            postalCodeField.setText(user.getStock().toString());
        }

        // The same helper serves both insert and update in saveAddress.
        cartDb = new DatabaseHelper(this);
        saveButton.setOnClickListener(new UserDetailsSaveListener(this));
        ViewUtils.setupToolbar(this);

    }

    /**
     * Method to save address details
     */
    public void saveAddress(ProductDetails productDetails) {

        // The form is written into the given record in place before any check runs, so a record
        // that fails validation still holds the typed values.
        productDetails.setName(firstNameField.getText().toString());
        productDetails.setSubtitle(lastNameField.getText().toString());
        productDetails.setLink(phoneField.getText().toString());
        productDetails.setThumbUrl(emailField.getText().toString());
        // imageUrl always gets the fixed value "IN"; no form field feeds it.
        productDetails.setImageUrl("IN");
        productDetails.setBrand(addressField.getText().toString());
        productDetails.setCategory(address2Field.getText().toString());
        productDetails.setColor(cityField.getText().toString());
        productDetails.setSize(stateField.getText().toString());
        // An empty postal code becomes 0, which the pincode check below then rejects.
        if (postalCodeField.getText().toString().equals("")) {
            productDetails.setStock(0);
        } else {
            // Non-numeric input or a value beyond int range is stored as 0 as well.
            try {
                productDetails.setStock(Integer.parseInt(postalCodeField.getText().toString()));
            } catch (NumberFormatException e) {
                productDetails.setStock(0);
            }
        }

        // City or state is enough, every other checked field is required
        if (productDetails.getName().length() == 0 || productDetails.getBrand().length() == 0 ||
                (productDetails.getColor().length() == 0 && productDetails.getSize().length() == 0) ||
                productDetails.getImageUrl().length() == 0 ||
                productDetails.getThumbUrl().length() == 0) {
            // The checks run in order and stop at the first failure, so each save attempt shows
            // only one message.
            showMessage("Kindly enter all the fields.");
        } else if (!isValidEmail(productDetails.getThumbUrl())) {
            showMessage("Invalid Email address." + " Please enter a valid Email address");
        } else if (productDetails.getStock() < 100000) {
            // Postal codes below 100000 fail, so anything shorter than six digits is rejected:
            // 12345 fails and 123456 passes.
            showMessage("Please enter a pincode value");
        } else if (mode != null && mode.equals("New User")) {
            // Only a successful insert shows the confirmation, whose Ok button goes to
            // OrderPlaceListener along with the saved record.
            if (StoreQueries.insertUser(productDetails, cartDb)) {
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                dialogBuilder.setMessage("Address values updated successfully");
                dialogBuilder.setTitle("Message:");
                dialogBuilder.setPositiveButton("Ok", new OrderPlaceListener(this, dialogBuilder, productDetails));
                dialogBuilder.show();

            }
        } else if (AppState.getProductDetails() != null && StoreQueries.updateUser(productDetails, cartDb)) {
            // Any other mode updates the existing record, and the confirmation appears only when
            // AppState still holds a record and the update succeeds.
            final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.setMessage("Address values updated successfully");
            dialogBuilder.setTitle("Message:");
            dialogBuilder.setPositiveButton("Ok", new UserDetailsCloseListener(this, dialogBuilder));
            dialogBuilder.show();
        }
    }

    /**
     * Method to display message
     * @param message String which needs to be displayed
     */
    private void showMessage(String message) {
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setTitle("Message:");
        dialogBuilder.setPositiveButton("Ok", new UserDetailsDismissListener(this, dialogBuilder));
        dialogBuilder.show();

    }

    /**
     * Method to check email address validity
     * @param target CharSequence which contains email address
     * @return boolean true if email address is valid
     */
    public boolean isValidEmail(CharSequence target) {

        // Accepts letters, digits, underscore, dot and hyphen before the @, then one or more
        // labels each ending in a dot, and a final part of two to four letters, ignoring case;
        // matches() requires the whole input to fit.
        Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher emailMatcher = emailPattern.matcher(target);

        if (!emailMatcher.matches()) {
            Log.d("", "Email pattern not matched");
            return false;
        }
        return true;
    }
}
