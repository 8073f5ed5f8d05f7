// Stand-in for androidx.activity.ComponentActivity
package androidx.activity;

public class k_2 extends ComponentActivity {
}
