package info.com.dto;

/**
 * One row of contact_table; the field names are its column names.
 */
public class ContactDTO {
    private String name;
    private String address;
    private String city;
    private String contact_no;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContact_no() {
        return contact_no;
    }
}
