// Stand-in for IAppMeasurementDynamiteService
package ads.lifecycle;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
