// Stand-in for androidx.appcompat.app.AppCompatActivity
package f;

public class m_2 extends androidx.appcompat.app.AppCompatActivity {
}
