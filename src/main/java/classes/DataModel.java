/*
 * Holds a single image path string behind a setter and getter pair.
 */
package classes;

public class DataModel {

    String image_path ;
    public DataModel(){}

    public void setImagePath(String val) {
        this.image_path = val;
    }

    public String getImagePath() {
        return image_path;
    }

}
