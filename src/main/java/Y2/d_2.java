package Y2;

/**
 * The import wizard's fixed pieces, built once (the composable singletons its steps name): the
 * labels of its buttons and of the password field. The texts are plain words, as no file names
 * them.
 */
public final class d_2 {
    /** PickFileStep's button. */
    public static final Z.a_2 c = new Z.a_2(-1202470431, new Label("选择文件"), false);
    /** PasswordStep's field label. */
    public static final Z.a_2 d = new Z.a_2(-1202470432, new Label("密码"), false);
    /** PasswordStep's submit button. */
    public static final Z.a_2 e = new Z.a_2(-1202470433, new Label("解密"), false);
    /** ImportPreviewContent's apply button. */
    public static final Z.a_2 f = new Z.a_2(-1202470434, new Label("导入"), false);
    /** ImportDoneStep's button. */
    public static final Z.a_2 g = new Z.a_2(-1202470435, new Label("完成"), false);
    /** ImportFailedStep's button. */
    public static final Z.a_2 h = new Z.a_2(-1202470436, new Label("重试"), false);

    private d_2() {
    }

    /** A text: as a field's label (composer, changed) or as a button's row content (row, composer, changed). */
    static final class Label implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {
        final String text;

        Label(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            draw((R.p_2) composer, (((Number) changed).intValue() & 3) == 2);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object row, Object composer, Object changed) {
            draw((R.p_2) composer, (((Number) changed).intValue() & 17) == 16);
            return kotlin.Unit.INSTANCE;
        }

        private void draw(R.p_2 composer, boolean unchanged) {
            if (unchanged && composer.E()) {
                composer.S();
            } else {
                O.e3_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
        }
    }
}
