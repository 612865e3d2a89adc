/*
 * Fills main's shared chapter-title array with theme names by fixed index, from 0 to 92. The class
 * is a code module: it holds one private static instance, and _loadthemes reaches main through
 * that instance. So mostCurrent._main must be non-null when _loadthemes runs, and main's
 * _chaptertitles array must have at least 93 slots. The array index of each title acts as its
 * identifier. Most slots hold a theme name in alphabetical order, and a few are set to empty
 * strings.
 */
package com.vellezo.android;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class temas {
    /**
     * The one static instance the static methods go through. All of its module references below
     * start as null.
     */
    private static temas mostCurrent = new temas();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public geral _geral = null;
    public starter _starter = null;
    public firebasemessaging _firebasemessaging = null;
    public proverbios _proverbios = null;
    public f _f = null;
    public httputils2service _httputils2service = null;
    /**
     * Code modules have no object to hand out, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Writes slots 0 through 92 by literal index. If the array is shorter than 93, the write to
     * slot 92 throws ArrayIndexOutOfBoundsException, and earlier slots stay overwritten. Any code
     * that looks up a theme by number depends on these exact positions. Adding a title in
     * alphabetical order would shift every later index, so a new title should go into a blank slot
     * or after 92.
     */
    public static String  _loadthemes(BA ba) throws Exception {
        // Slot 0 holds an empty string, so the first named theme sits at index 1.
        mostCurrent._main._chaptertitles[(int) (0)] = "";
        mostCurrent._main._chaptertitles[(int) (1)] = "Adultério";
        mostCurrent._main._chaptertitles[(int) (2)] = "Adversidade";
        mostCurrent._main._chaptertitles[(int) (3)] = "Alegria";
        mostCurrent._main._chaptertitles[(int) (4)] = "Amor";
        mostCurrent._main._chaptertitles[(int) (5)] = "Anjos";
        mostCurrent._main._chaptertitles[(int) (6)] = "Anticristo";
        mostCurrent._main._chaptertitles[(int) (7)] = "Arrependimento";
        mostCurrent._main._chaptertitles[(int) (8)] = "Ateísmo";
        mostCurrent._main._chaptertitles[(int) (9)] = "Auto-negação, altruísmo";
        mostCurrent._main._chaptertitles[(int) (10)] = "Batismo do Espírito Santo";
        mostCurrent._main._chaptertitles[(int) (11)] = "Beber Álcool";
        mostCurrent._main._chaptertitles[(int) (12)] = "Bíblia, Ensino, Doutrina";
        mostCurrent._main._chaptertitles[(int) (13)] = "Bíblia, Ler";
        mostCurrent._main._chaptertitles[(int) (14)] = "Cobiça";
        mostCurrent._main._chaptertitles[(int) (15)] = "Compaixão";
        mostCurrent._main._chaptertitles[(int) (16)] = "Consciência";
        mostCurrent._main._chaptertitles[(int) (17)] = "Contentamento";
        mostCurrent._main._chaptertitles[(int) (18)] = "Coragem";
        mostCurrent._main._chaptertitles[(int) (19)] = "Crer";
        mostCurrent._main._chaptertitles[(int) (20)] = "Culpa";
        mostCurrent._main._chaptertitles[(int) (21)] = "Dinheiro";
        mostCurrent._main._chaptertitles[(int) (22)] = "Disciplina - Correção por Deus";
        mostCurrent._main._chaptertitles[(int) (23)] = "Divórcio";
        mostCurrent._main._chaptertitles[(int) (24)] = "Dízimo";
        mostCurrent._main._chaptertitles[(int) (25)] = "Doença, enfermidade";
        mostCurrent._main._chaptertitles[(int) (26)] = "Envergonhado de Jesus";
        mostCurrent._main._chaptertitles[(int) (27)] = "Espírito Santo";
        mostCurrent._main._chaptertitles[(int) (28)] = "Espíritos Imundos";
        mostCurrent._main._chaptertitles[(int) (29)] = "Falsos Profetas";
        mostCurrent._main._chaptertitles[(int) (30)] = "Faltas, Falhas, Pecados";
        // Blank slot. Together with 0, 46, 61, 62, 68, 80 and 89, this makes eight empty entries
        // among the 93. Code displaying titles receives "" for each of them.
        mostCurrent._main._chaptertitles[(int) (31)] = "";
        mostCurrent._main._chaptertitles[(int) (32)] = "Filhos";
        mostCurrent._main._chaptertitles[(int) (33)] = "Filhos, Responsabilidade dos pais";
        mostCurrent._main._chaptertitles[(int) (34)] = "Fumar, Cigarro";
        mostCurrent._main._chaptertitles[(int) (35)] = "Fuxico, mexerico, intriga";
        mostCurrent._main._chaptertitles[(int) (36)] = "Globalismo";
        mostCurrent._main._chaptertitles[(int) (37)] = "Graça";
        mostCurrent._main._chaptertitles[(int) (38)] = "Grande Tribulação";
        mostCurrent._main._chaptertitles[(int) (39)] = "Hipocrisia";
        mostCurrent._main._chaptertitles[(int) (40)] = "Homossexualidade";
        mostCurrent._main._chaptertitles[(int) (41)] = "Honestidade";
        mostCurrent._main._chaptertitles[(int) (42)] = "Humildade";
        mostCurrent._main._chaptertitles[(int) (43)] = "Idolatria";
        mostCurrent._main._chaptertitles[(int) (44)] = "Ídolos";
        mostCurrent._main._chaptertitles[(int) (45)] = "Inimigos";
        mostCurrent._main._chaptertitles[(int) (46)] = "";
        mostCurrent._main._chaptertitles[(int) (47)] = "Jejum";
        mostCurrent._main._chaptertitles[(int) (48)] = "Julgar ou não julgar";
        mostCurrent._main._chaptertitles[(int) (49)] = "Juventude, Jovens";
        mostCurrent._main._chaptertitles[(int) (50)] = "Língua";
        mostCurrent._main._chaptertitles[(int) (51)] = "Línguas (Falar em línguas)";
        mostCurrent._main._chaptertitles[(int) (52)] = "Louvor";
        mostCurrent._main._chaptertitles[(int) (53)] = "Luxúria, Lascívia";
        mostCurrent._main._chaptertitles[(int) (54)] = "Mansidão";
        mostCurrent._main._chaptertitles[(int) (55)] = "Mentir";
        mostCurrent._main._chaptertitles[(int) (56)] = "Misericórdia";
        mostCurrent._main._chaptertitles[(int) (57)] = "Morte";
        mostCurrent._main._chaptertitles[(int) (58)] = "Música";
        mostCurrent._main._chaptertitles[(int) (59)] = "Obediência";
        mostCurrent._main._chaptertitles[(int) (60)] = "Obras";
        mostCurrent._main._chaptertitles[(int) (61)] = "";
        // Second of two consecutive blank slots, 61 and 62. The entries around them keep their
        // fixed indices.
        mostCurrent._main._chaptertitles[(int) (62)] = "";
        mostCurrent._main._chaptertitles[(int) (63)] = "Orgulho";
        mostCurrent._main._chaptertitles[(int) (64)] = "Paciência";
        mostCurrent._main._chaptertitles[(int) (65)] = "Palavra de Deus";
        mostCurrent._main._chaptertitles[(int) (66)] = "Parentes";
        mostCurrent._main._chaptertitles[(int) (67)] = "Participar dos Cultos, Freqüência à Igreja";
        mostCurrent._main._chaptertitles[(int) (68)] = "";
        mostCurrent._main._chaptertitles[(int) (69)] = "Pecado";
        mostCurrent._main._chaptertitles[(int) (70)] = "Pecadores";
        mostCurrent._main._chaptertitles[(int) (71)] = "Pensamentos";
        mostCurrent._main._chaptertitles[(int) (72)] = "Perdão";
        mostCurrent._main._chaptertitles[(int) (73)] = "Perseguição";
        mostCurrent._main._chaptertitles[(int) (74)] = "Preguiça";
        mostCurrent._main._chaptertitles[(int) (75)] = "Preocupar-se";
        mostCurrent._main._chaptertitles[(int) (76)] = "Providência de Deus";
        mostCurrent._main._chaptertitles[(int) (77)] = "Retidão, Justiça";
        mostCurrent._main._chaptertitles[(int) (78)] = "Roubar";
        mostCurrent._main._chaptertitles[(int) (79)] = "Sabedoria";
        mostCurrent._main._chaptertitles[(int) (80)] = "";
        mostCurrent._main._chaptertitles[(int) (81)] = "Santificação";
        mostCurrent._main._chaptertitles[(int) (82)] = "Satanás";
        mostCurrent._main._chaptertitles[(int) (83)] = "Segurança Eterna";
        mostCurrent._main._chaptertitles[(int) (84)] = "Sofrimento";
        mostCurrent._main._chaptertitles[(int) (85)] = "Solidão";
        mostCurrent._main._chaptertitles[(int) (86)] = "Sucesso";
        mostCurrent._main._chaptertitles[(int) (87)] = "Temor de Deus, Temer a Deus";
        mostCurrent._main._chaptertitles[(int) (88)] = "Temor dos Homens, Temer aos Homens";
        mostCurrent._main._chaptertitles[(int) (89)] = "";
        mostCurrent._main._chaptertitles[(int) (90)] = "Testemunhar";
        mostCurrent._main._chaptertitles[(int) (91)] = "Vida Eterna";
        // Index 92 is the last slot written. Any slots beyond it keep their previous contents.
        mostCurrent._main._chaptertitles[(int) (92)] = "Zelo";
        return "";
    }

    /**
     * The module keeps no process-wide state, so there is nothing to set up and it returns an
     * empty string.
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
